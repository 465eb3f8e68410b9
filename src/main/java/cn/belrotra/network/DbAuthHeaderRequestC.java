/*
 * Issues a Volley JSON request with the stored session token and cookie from the "connect"
 * preferences as headers. The request keeps JsonObjectRequest's default parsing, so listeners get
 * the server's parsed JSON.
 */
package cn.belrotra.network;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class DbAuthHeaderRequestC extends JsonObjectRequest {
    final ApiClient apiClient;
    private final Context context;

    DbAuthHeaderRequestC(ApiClient apiClient, int method, String url, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener, Context context) {
        super(method, url, jsonRequest, listener, errorListener);
        this.apiClient = apiClient;
        this.context = context;
    }

    @Override
    public Map<String, String> getHeaders() {
        // The values are fetched each time Volley builds the request, including retries, so a
        // token refreshed in between is picked up; unset keys become empty strings.
        String token = this.context.getSharedPreferences("connect", 0).getString("token", "");
        String cookie = this.context.getSharedPreferences("connect", 0).getString("cookie", "");
        Map<String, String> headers = new HashMap<>();
        headers.put("X-CSRF-Token", token);
        headers.put("Cookie", cookie);
        return headers;
    }
}
