/*
 * JSON POST request for ScreenRequestManager that adds the stored CSRF token and cookie as headers
 * each time it is sent. Replies are parsed as JSON by JsonObjectRequest.
 */
package cn.belrotra.network;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class SessionRequest extends JsonObjectRequest {
	final ScreenRequestManager owner;
	
	private final Context context;
	
	SessionRequest(final ScreenRequestManager owner, int method,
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
		// Both values are reread from preferences on each call, so updates saved after
		// construction still apply. If nothing is stored, empty strings are sent.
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
