/*
 * JSON request tied to a TopicApi. It attaches the stored CSRF token and session cookie, and it
 * hands the raw reply body to the success listener inside {"result": ...} instead of parsing it as
 * JSON.
 */
package cn.belrotra.network;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class UserParsedJsonRequest extends com.android.volley.toolbox.JsonObjectRequest {
    private final Context context;
    final TopicApi topicApi;

    UserParsedJsonRequest(TopicApi topicApi, int method, String url, JSONObject jsonRequest, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, Context context) {
        super(method, url, jsonRequest, listener, errorListener);
        this.topicApi = topicApi;
        this.context = context;
    }

    // Wraps the raw response body as {"result": body} instead of parsing it as JSON
    @Override
    protected com.android.volley.Response<JSONObject> parseNetworkResponse(com.android.volley.NetworkResponse networkResponse) {
        // Example: a body of 42 reaches the listener as {"result":"42"}, a string rather than a
        // number. Decoding uses the default charset, which is UTF-8 on Android.
        JSONObject jsonObject = new JSONObject();
        com.android.volley.Response result;
        try {
            jsonObject.put("result", new String(networkResponse.data));
            // Cache headers are still parsed, so the wrapped reply follows Volley's cache rules.
            result = com.android.volley.Response.success(jsonObject, com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (JSONException e) {
            e.printStackTrace();
            // A failed put is reported to the error listener as a ParseError.
            result = com.android.volley.Response.error(new com.android.volley.ParseError(e));
        }
        return result;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Read from the private "connect" preferences when headers are requested; missing keys
        // give empty header values.
        String token = this.context.getSharedPreferences("connect", 0).getString("token", "");
        String cookie = this.context.getSharedPreferences("connect", 0).getString("cookie", "");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("X-CSRF-Token", token);
        hashMap.put("Cookie", cookie);
        return hashMap;
    }
}
