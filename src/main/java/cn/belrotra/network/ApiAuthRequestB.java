/*
 * Builds a Volley JSON request whose headers carry the token and cookie kept in the "connect"
 * shared preferences. Apart from the headers it behaves as a plain JsonObjectRequest and reports
 * to the listeners given at construction.
 */
package cn.belrotra.network;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class ApiAuthRequestB extends JsonObjectRequest {
    ApiAuthRequestB(ArticleApi2 owner, int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, Context context) {
        super(method, url, jsonRequest, listener, errorListener);
        this.owner = owner;
        this.context = context;
    }

    // Sends the stored CSRF token and session cookie with the request.
    @Override
    public Map<String, String> getHeaders() {
        // Both values are looked up at send time in private-mode preferences (mode 0); absent keys
        // fall back to empty strings, so both headers are always present, possibly empty.
        String token = this.context.getSharedPreferences("connect", 0).getString("token", "");
        String cookie = this.context.getSharedPreferences("connect", 0).getString("cookie", "");
        Map<String, String> mHeaders = new HashMap<>();
        mHeaders.put("X-CSRF-Token", token);
        mHeaders.put("Cookie", cookie);
        return mHeaders;
    }

    final ArticleApi2 owner;
            private final Context context;
}
