/*
 * POST request used by ProfileApi.queryRange for each page. It wraps the raw reply text under a
 * single key rather than parsing it, so the caller receives the server's text unchanged.
 */
package cn.belrotra.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

class RangeRequest extends JsonObjectRequest {
	final ProfileApi owner;

	RangeRequest(final ProfileApi owner, int method,
			String url, JSONObject jsonRequest,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		super(method, url, jsonRequest, listener,
				errorListener);
		this.owner = owner;
	}

	// Wraps the raw response body as a string under "result"
	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		JSONObject jsonObject = new JSONObject();
		Response<JSONObject> resultMessage = null;
		try {
			// Decoding relies on the platform default charset, not on headers from the reply.
			String jsString = new String(response.data);
			jsonObject.put("result", jsString);
			// Volley's cache entry for this page comes from the reply's HTTP headers.
			resultMessage = Response.success(jsonObject,
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (JSONException e) {
			e.printStackTrace();
			// Returning an error routes delivery to RangeErrorListener instead of
			// RangeSuccessListener.
			resultMessage = Response.error(new ParseError(
					e));
		}
		return resultMessage;
	}
}
