/*
 * JSON request used by sendFeedback; it sends the session CSRF token and cookie as headers, read
 * from shared preferences.
 */
package cn.belrotra.network;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class FeedbackRequest extends com.android.volley.toolbox.JsonObjectRequest {
    private final Context context;
    final PlusApiClient plusApiClient;

    FeedbackRequest(PlusApiClient plusApiClient, int method, String url, JSONObject jsonRequest, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, Context context) {
        super(method, url, jsonRequest, listener, errorListener);
        this.plusApiClient = plusApiClient;
        this.context = context;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Both values are read from the private "connect" preferences at send time, not at
        // construction; an absent key produces an empty header value.
        String token = this.context.getSharedPreferences("connect", 0).getString("token", "");
        String cookie = this.context.getSharedPreferences("connect", 0).getString("cookie", "");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("X-CSRF-Token", token);
        hashMap.put("Cookie", cookie);
        return hashMap;
    }
}
