/*
 * JSON request whose reply is never parsed as JSON: the raw body is wrapped in a one-key object,
 * so plain-text replies still reach the success listener. It adds no headers.
 */
package cn.belrotra.network;

import org.json.JSONException;
import org.json.JSONObject;

class ParsedJsonRequest extends com.android.volley.toolbox.JsonObjectRequest {
    final TopicApi topicApi;

    ParsedJsonRequest(TopicApi topicApi, int method, String url, JSONObject jsonRequest, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.topicApi = topicApi;
    }

    // Wraps the raw response body as {"result": body} instead of parsing it as JSON
    @Override
    protected com.android.volley.Response<JSONObject> parseNetworkResponse(com.android.volley.NetworkResponse networkResponse) {
        // Example: a body of ok becomes {"result":"ok"}. The bytes are decoded with the platform
        // default charset, which is UTF-8 on Android.
        JSONObject jsonObject = new JSONObject();
        com.android.volley.Response result;
        try {
            jsonObject.put("result", new String(networkResponse.data));
            // Cache headers are still parsed, so Volley's caching rules apply to the wrapped
            // reply.
            result = com.android.volley.Response.success(jsonObject, com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (JSONException e) {
            e.printStackTrace();
            // If the put fails, the error listener receives a ParseError instead of a success.
            result = com.android.volley.Response.error(new com.android.volley.ParseError(e));
        }
        return result;
    }
}
