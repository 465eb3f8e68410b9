/*
 * POST request used by ProfileApi.updateName that skips JSON parsing of the reply. It wraps the
 * raw body text in a one-key JSONObject, so non-JSON replies still reach the JSONObject listener.
 */
package cn.belrotra.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

class NameRequest extends JsonObjectRequest {
	final ProfileApi owner;

	NameRequest(final ProfileApi owner,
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
			// Decoding uses the platform default charset and ignores any charset in the
			// Content-Type header.
			String jsString = new String(response.data);
			jsonObject.put("result", jsString);
			// Cache headers from the reply decide how Volley's cache stores this result.
			resultMessage = Response.success(jsonObject, HttpHeaderParser
					.parseCacheHeaders(response));
		} catch (JSONException e) {
			e.printStackTrace();
			// Returning an error here routes delivery to NameErrorListener instead of
			// NameSuccessListener.
			resultMessage = Response.error(new ParseError(e));
		}
		return resultMessage;
	}
}
