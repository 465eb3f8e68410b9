/*
 * Sends a JSON POST body for a section and leaves response parsing to JsonObjectRequest. The
 * listener therefore gets the parsed JSON object, and a body that is not JSON goes to the error
 * listener.
 */
package cn.belrotra.network;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class SectionRequest extends JsonObjectRequest
{
	private final Context context;

	SectionRequest(final int method, final String url, final JSONObject jsonRequest, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener, final Context context)
	{
		super(method, url, jsonRequest, listener, errorListener);
		this.context = context;
	}

	@Override
	public Map<String, String> getHeaders()
	{
		// Absent token or cookie entries are sent as empty header values.
		String token = context.getSharedPreferences("connect", Context.MODE_PRIVATE).getString("token", "");
		String cookie = context.getSharedPreferences("connect", Context.MODE_PRIVATE).getString("cookie", "");
		Map<String, String> mHeaders = new HashMap<String, String>();
		mHeaders.put("X-CSRF-Token", token);
		mHeaders.put("Cookie", cookie);
		return mHeaders;
	}
}
