/*
 * JSON request tied to a TopicApi. It sends the stored CSRF token and cookie, and it passes the
 * reply body on as text wrapped in {"result": ...} rather than parsing it, so non-JSON replies do
 * not fail in parsing.
 */
package cn.belrotra.network;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class TokenParsedJsonRequest extends com.android.volley.toolbox.JsonObjectRequest {
    private final Context context;
    final TopicApi topicApi;

    TokenParsedJsonRequest(TopicApi topicApi, int method, String url, JSONObject jsonRequest, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, Context context) {
        super(method, url, jsonRequest, listener, errorListener);
        this.topicApi = topicApi;
        this.context = context;
    }

    // Wraps the raw response body as {"result": body} instead of parsing it as JSON
    @Override
    protected com.android.volley.Response<JSONObject> parseNetworkResponse(com.android.volley.NetworkResponse networkResponse) {
        // Example: a body of done becomes {"result":"done"}; the bytes are decoded with the
        // default charset, which is UTF-8 on Android.
        JSONObject jsonObject = new JSONObject();
        com.android.volley.Response result;
        try {
            jsonObject.put("result", new String(networkResponse.data));
            // Cache headers from the reply are still parsed, so Volley applies its usual caching.
            result = com.android.volley.Response.success(jsonObject, com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (JSONException e) {
            e.printStackTrace();
            // If the put fails, the error listener receives a ParseError.
            result = com.android.volley.Response.error(new com.android.volley.ParseError(e));
        }
        return result;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Both values come from the private "connect" preferences each time headers are built; an
        // absent key sends an empty value.
        String token = this.context.getSharedPreferences("connect", 0).getString("token", "");
        String cookie = this.context.getSharedPreferences("connect", 0).getString("cookie", "");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("X-CSRF-Token", token);
        hashMap.put("Cookie", cookie);
        return hashMap;
    }
}
