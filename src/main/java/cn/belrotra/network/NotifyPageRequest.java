/*
 * Sends a JSON POST body for a notify page and returns the response body as text under a "result"
 * key instead of parsing it. Headers come fresh on every send from the token and cookie in the
 * "connect" preferences, so a cookie stored by LoginRequest2 applies to the next request.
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

class NotifyPageRequest extends JsonObjectRequest
{
	private final Context context;

	NotifyPageRequest(final int method, final String url, final JSONObject jsonRequest, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener, final Context context)
	{
		super(method, url, jsonRequest, listener, errorListener);
		this.context = context;
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(final NetworkResponse response)
	{
		// The raw body is passed on under "result" instead of being parsed as JSON
		JSONObject retVal = new JSONObject();
		try
		{
			// A body of abc becomes {"result":"abc"} for the listener. A JSONException from put is
			// turned into a ParseError for the error listener.
			retVal.put("result", new String(response.data));
			return Response.success(retVal, HttpHeaderParser.parseCacheHeaders(response));
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			return Response.error(new ParseError(e));
		}
	}

	@Override
	public Map<String, String> getHeaders()
	{
		// When no value is stored, each header is sent with an empty string.
		String token = context.getSharedPreferences("connect", Context.MODE_PRIVATE).getString("token", "");
		String cookie = context.getSharedPreferences("connect", Context.MODE_PRIVATE).getString("cookie", "");
		Map<String, String> mHeaders = new HashMap<String, String>();
		mHeaders.put("X-CSRF-Token", token);
		mHeaders.put("Cookie", cookie);
		return mHeaders;
	}
}
