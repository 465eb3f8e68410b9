/*
 * JSON POST request for ScreenRequestManager that combines two behaviours. It sends the stored
 * CSRF token and cookie as headers, and it hands back the raw reply text wrapped under "result"
 * instead of parsed JSON. Headers are built when Volley sends the request, and parsing happens
 * once the reply arrives.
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

class TokenWrappedRequest extends JsonObjectRequest {
	final ScreenRequestManager owner;
	
	private final Context context;

	TokenWrappedRequest(final ScreenRequestManager owner, int method,
			String url, JSONObject jsonRequest,
			 Response.Listener<JSONObject> listener,
			 Response.ErrorListener errorListener, Context context) {
		super(method, url, jsonRequest, listener,
				errorListener);
		this.owner = owner;
		this.context = context;
	}

	// Wraps the raw response body as a string under "result"
	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		JSONObject jsonObject = new JSONObject();
		Response<JSONObject> resultMessage = null;
		try {
			// The bytes are decoded with the platform default charset.
			String jsString = new String(response.data);
			jsonObject.put("result", jsString);
			// Volley's cache entry comes from the reply's HTTP headers.
			resultMessage = Response.success(jsonObject,
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (JSONException e) {
			e.printStackTrace();
			// A ParseError sends the result to the error listener instead of the success listener.
			resultMessage = Response.error(new ParseError(
					e));
		}
		return resultMessage;
	}

	@Override
	public Map<String, String> getHeaders() {
		// Preferences are read per send, so a token saved after login applies even to requests
		// built earlier. Missing entries become empty strings.
		String token = context.getSharedPreferences("connect",
				0).getString("token", "");
		String cookie = context.getSharedPreferences("connect",
				0).getString("cookie", "");
		Map<String, String> map = new HashMap<String, String>();
		map.put("X-CSRF-Token", token);
		// This map replaces Volley's default headers entirely, so only these two headers are added
		// here.
		map.put("Cookie", cookie);
		return map;
	}
}
