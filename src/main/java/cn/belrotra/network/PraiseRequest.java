/*
 * Builds a Volley JSON request that adds the token and cookie kept in the "connect" shared
 * preferences as request headers. The response is parsed as normal JSON by JsonObjectRequest and
 * delivered to the listeners passed in.
 */
package cn.belrotra.network;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class PraiseRequest extends JsonObjectRequest {
    PraiseRequest(PlusApiClient owner, int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, Context context) {
        super(method, url, jsonRequest, listener, errorListener);
        this.owner = owner;
        this.context = context;
    }

    // Sends the stored CSRF token and session cookie with the request.
    @Override
    public Map<String, String> getHeaders() {
        // Reading at send time means a freshly saved token is used; when either key is missing,
        // the header is sent with an empty value.
        String token = this.context.getSharedPreferences("connect", 0).getString("token", "");
        String cookie = this.context.getSharedPreferences("connect", 0).getString("cookie", "");
        Map<String, String> mHeaders = new HashMap<>();
        mHeaders.put("X-CSRF-Token", token);
        mHeaders.put("Cookie", cookie);
        return mHeaders;
    }

    final PlusApiClient owner;
    private final Context context;
}
