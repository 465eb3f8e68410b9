/*
 * Builds a Volley request that sends the stored token and cookie as headers and returns the
 * response body as raw text wrapped in a JSON object. Because the body is never parsed as JSON, an
 * empty or non-JSON reply still reaches the success listener. Both the headers and the wrapping
 * override JsonObjectRequest behaviour, while the request body and method are passed straight to
 * it.
 */
package cn.belrotra.network;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class DeletePraiseRequest extends JsonObjectRequest {
    DeletePraiseRequest(PlusApiClient owner, int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, Context context) {
        super(method, url, jsonRequest, listener, errorListener);
        this.owner = owner;
        this.context = context;
    }

    // Wraps the raw response body under "result" instead of parsing it as JSON.
    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        JSONObject raw = new JSONObject();
        try {
            raw.put("result", new String(response.data));
            // For a body of {"ok":true} the listener gets {"result":"{\"ok\":true}"}; the bytes
            // are decoded with the platform default charset, and the cache entry is built from the
            // response headers.
            return Response.success(
                    raw,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException je) {
            // This branch is reached only if put throws; the error is logged and then delivered to
            // the error listener as a ParseError.
            je.printStackTrace();
            return Response.error(new ParseError(je));
        }
    }

    // Sends the stored CSRF token and session cookie with the request.
    @Override
    public Map<String, String> getHeaders() {
        // Values come from the "connect" preferences each time headers are built; a missing token
        // or cookie is sent as an empty header value.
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
