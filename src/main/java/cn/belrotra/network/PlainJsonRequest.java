/*
 * Issues a Volley JSON request but wraps the reply body, unparsed, as a string under "result" in a
 * new JSONObject. As a result, replies that are not JSON reach the success listener rather than
 * failing in the parser.
 */
package cn.belrotra.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

class PlainJsonRequest extends JsonObjectRequest {
    PlainJsonRequest(ArticleApi2 owner, int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.owner = owner;
    }

    // Wraps the raw response body under "result" instead of parsing it as JSON.
    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        JSONObject raw = new JSONObject();
        try {
            // For the body {"n":1} the wrapper is {"result":"{\"n\":1}"}; callers parse the inner
            // text themselves if needed.
            raw.put("result", new String(response.data));
            return Response.success(
                    raw,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException je) {
            // A JSONException here is printed and then passed to the error listener wrapped in a
            // ParseError.
            je.printStackTrace();
            return Response.error(new ParseError(je));
        }
    }

    final ArticleApi2 owner;
}
