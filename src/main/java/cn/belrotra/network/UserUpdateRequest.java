/*
 * JSON request used by updateProfile; it attaches the stored session cookie and CSRF token on
 * every send.
 */
package cn.belrotra.network;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class UserUpdateRequest extends com.android.volley.toolbox.JsonObjectRequest {
    private final Context context;
    final PlusApiClient plusApiClient;

    UserUpdateRequest(PlusApiClient plusApiClient, int method, String url, JSONObject jsonRequest, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, Context context) {
        super(method, url, jsonRequest, listener, errorListener);
        this.plusApiClient = plusApiClient;
        this.context = context;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Both values are read from the private "connect" preferences at send time, not at
        // construction; an absent key sends an empty header value.
        String cookie = this.context.getSharedPreferences("connect", 0).getString("cookie", "");
        String token = this.context.getSharedPreferences("connect", 0).getString("token", "");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Cookie", cookie);
        hashMap.put("X-CSRF-Token", token);
        return hashMap;
    }
}
