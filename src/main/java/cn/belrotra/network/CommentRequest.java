/*
 * JsonObjectRequest that keeps the raw response body as a string instead of parsing it. Unlike the
 * article list requests, it sets no headers of its own, so no token or cookie from
 * SharedPreferences is attached.
 */
package cn.belrotra.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

class CommentRequest extends JsonObjectRequest {
    final ArticleApi2 owner;

    CommentRequest(ArticleApi2 owner, int method,
                   String url, JSONObject jsonRequest, Listener<JSONObject> listener,
                   ErrorListener errorListener) {
        super(method, url, jsonRequest, listener,
                errorListener);
        this.owner = owner;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(
            NetworkResponse response) {
        // The raw body is wrapped under "result" instead of being parsed as JSON
        JSONObject jsonObject = new JSONObject();

        try {
            // Decoded with the platform default charset; a body of [1] becomes {"result":"[1]"}.
            jsonObject.put("result", new String(response.data));
            return Response.success(jsonObject,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            // The failure is logged and returned as a ParseError, which Volley delivers to the
            // error listener instead of the success one.
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }
}
