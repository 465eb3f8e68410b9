/*
 * JSON POST request for ScreenRequestManager that attaches the stored session credentials as
 * headers each time it is sent. Replies go through JsonObjectRequest's normal JSON parsing.
 */
package cn.belrotra.network;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class CookieRequest extends JsonObjectRequest {
	final ScreenRequestManager owner;
	
	
	private final Context context;
	
	CookieRequest(final ScreenRequestManager owner, int method,
			String url, JSONObject jsonRequest,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener, Context context) {
		super(method, url, jsonRequest, listener,
				errorListener);
		this.owner = owner;
		this.context = context;
	}

	@Override
	public Map<String, String> getHeaders() {
		// Preferences are read on every getHeaders call, so a token or cookie saved after this
		// request was built is still used. Missing values go out as empty header strings.
		String token = context.getSharedPreferences("connect", 0)
				.getString("token", "");
		String cookie = context.getSharedPreferences("connect",
				0).getString("cookie", "");
		Map<String, String> map = new HashMap<String, String>();
		map.put("X-CSRF-Token", token);
		map.put("Cookie", cookie);
		return map;
	}
}
