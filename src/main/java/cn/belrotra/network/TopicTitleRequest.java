/*
 * POST request used by ProfileApi.updateTopicTitle. It wraps the raw reply text under a single key
 * instead of parsing it, so any body the server sends reaches the success listener.
 */
package cn.belrotra.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

class TopicTitleRequest extends JsonObjectRequest {
	final ProfileApi owner;

	TopicTitleRequest(final ProfileApi owner,
 int method,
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
			// Decoding uses the platform default charset and ignores any charset the server
			// declares.
			String jsString = new String(response.data);
			jsonObject.put("result", jsString);
			// Volley caches this result according to the reply's HTTP headers.
			resultMessage = Response.success(jsonObject, HttpHeaderParser
					.parseCacheHeaders(response));
		} catch (JSONException e) {
			e.printStackTrace();
			// Returning an error routes delivery to TopicTitleErrorListener instead of
			// TopicTitleSuccessListener.
			resultMessage = Response.error(new ParseError(
					e));
		}
		return resultMessage;
	}
}
