/*
 * Combines two behaviours: it sends the stored CSRF token and session cookie as headers, and it
 * delivers the raw reply body wrapped in a one-key JSON object instead of parsing it. Replies that
 * are not JSON therefore still reach the success listener.
 */
package cn.belrotra.network;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class SessionParsedJsonRequest extends com.android.volley.toolbox.JsonObjectRequest {
    private final Context context;
    final TopicApi topicApi;

    SessionParsedJsonRequest(TopicApi topicApi, int method, String url, JSONObject jsonRequest, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, Context context) {
        super(method, url, jsonRequest, listener, errorListener);
        this.topicApi = topicApi;
        this.context = context;
    }

    // Wraps the raw response body as {"result": body} instead of parsing it as JSON
    @Override
    protected com.android.volley.Response<JSONObject> parseNetworkResponse(com.android.volley.NetworkResponse networkResponse) {
        // Example: a reply body of ok reaches the listener as {"result":"ok"}; decoding uses the
        // default charset, which is UTF-8 on Android.
        JSONObject jsonObject = new JSONObject();
        com.android.volley.Response result;
        try {
            jsonObject.put("result", new String(networkResponse.data));
            // Cache headers are still parsed from the reply, so Volley caching keeps working.
            result = com.android.volley.Response.success(jsonObject, com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (JSONException e) {
            e.printStackTrace();
            // A put failure is turned into a ParseError for the error listener.
            result = com.android.volley.Response.error(new com.android.volley.ParseError(e));
        }
        return result;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Read from the private "connect" preferences at send time; absent keys send empty values.
        String token = this.context.getSharedPreferences("connect", 0).getString("token", "");
        String cookie = this.context.getSharedPreferences("connect", 0).getString("cookie", "");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("X-CSRF-Token", token);
        hashMap.put("Cookie", cookie);
        return hashMap;
    }
}
