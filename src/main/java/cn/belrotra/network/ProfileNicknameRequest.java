/*
 * POST request used by ProfileApi.updateNickname. It packs the raw reply text into a one-key
 * JSONObject instead of parsing it, so any body the server returns is delivered as a success.
 */
package cn.belrotra.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileNicknameRequest extends
		JsonObjectRequest {
	final ProfileApi owner;
	
	ProfileNicknameRequest(final ProfileApi owner,
 int method,
			String url, JSONObject jsonRequest,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		super(method, url, jsonRequest,
				listener, errorListener);
		this.owner = owner;
	}

	// Wraps the raw response body as a string under "result"
	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		JSONObject jsonObject = new JSONObject();
		Response<JSONObject> resultMessage = null;
		try {
			// Bytes are decoded with the platform default charset; any charset in the headers is
			// ignored.
			String jsString = new String(response.data);
			jsonObject.put("result", jsString);
			// The HTTP headers of the reply decide how Volley caches this parsed result.
			resultMessage = Response.success(jsonObject,
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (JSONException e) {
			e.printStackTrace();
			// Returning an error makes Volley call ProfileNicknameErrorListener instead of the
			// success listener.
			resultMessage = Response.error(new ParseError(
					e));
		}
		return resultMessage;
	}
}
