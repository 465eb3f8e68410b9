/*
 * POST request used by ProfileApi.updateTitle. It wraps the raw reply text in a one-key JSONObject
 * instead of parsing it, so replies that are not JSON still reach the success listener.
 */
package cn.belrotra.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

class TitleRequest extends JsonObjectRequest {
	final ProfileApi owner;

	TitleRequest(final ProfileApi owner, int method,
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
			// The platform default charset decodes the bytes; no charset from the reply headers is
			// used.
			String jsString = new String(response.data);
			jsonObject.put("result", jsString);
			// Cache behaviour follows the headers of the HTTP reply.
			resultMessage = Response.success(jsonObject,
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (JSONException e) {
			e.printStackTrace();
			// Returning an error makes Volley call TitleErrorListener rather than
			// TitleSuccessListener.
			resultMessage = Response.error(new ParseError(
					e));
		}
		return resultMessage;
	}
}
