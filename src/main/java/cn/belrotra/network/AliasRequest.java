/*
 * POST request used by ProfileApi.updateAlias whose reply is never parsed as JSON. Instead the
 * body text is wrapped in a one-key JSONObject, so Volley can still hand it to a
 * Response.Listener<JSONObject> even when the server answers in plain text.
 */
package cn.belrotra.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

class AliasRequest extends JsonObjectRequest {
	final ProfileApi owner;

	AliasRequest(final ProfileApi owner,
			int method, String url, JSONObject jsonRequest,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		super(method, url, jsonRequest, listener, errorListener);
		this.owner = owner;
	}

	// Wraps the raw response body as a string under "result"
	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		JSONObject jsonObject = new JSONObject();
		Response<JSONObject> resultMessage = null;
		try {
			// The bytes are decoded with the platform default charset, not with any charset named
			// in the response headers.
			String jsString = new String(response.data);
			jsonObject.put("result", jsString);
			// The cache entry is built from the response headers, so Volley's cache follows the
			// server's caching directives for this reply.
			resultMessage = Response.success(jsonObject,
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (JSONException e) {
			e.printStackTrace();
			// A ParseError result makes Volley call the error listener instead of the success
			// listener.
			resultMessage = Response.error(new ParseError(
					e));
		}
		return resultMessage;
	}
}
