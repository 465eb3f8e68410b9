/*
 * JSON request used by uploadShareImage; it attaches the session CSRF token and cookie from shared
 * preferences on every send.
 */
package cn.belrotra.network;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class ImageUploadRequest extends com.android.volley.toolbox.JsonObjectRequest {
    private final Context context;
    final PlusApiClient plusApiClient;

    ImageUploadRequest(PlusApiClient plusApiClient, int method, String url, JSONObject jsonRequest, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, Context context) {
        super(method, url, jsonRequest, listener, errorListener);
        this.plusApiClient = plusApiClient;
        this.context = context;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Read from the private "connect" preferences each time Volley builds the headers, so a
        // token stored after construction is still used; absent keys send empty values.
        String token = this.context.getSharedPreferences("connect", 0).getString("token", "");
        String cookie = this.context.getSharedPreferences("connect", 0).getString("cookie", "");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("X-CSRF-Token", token);
        hashMap.put("Cookie", cookie);
        return hashMap;
    }
}
