/*
 * Posts login form fields and captures the session cookie from the reply. Volley calls getParams
 * to build the form body from number, password and code, and getHeaders to send any cookie already
 * stored. parseNetworkResponse then saves the first part of Set-Cookie to the "connect"
 * preferences, which the other request classes read, and returns the body decoded as UTF-8.
 */
package cn.belrotra.network;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class LoginRequest2 extends StringRequest
{
	private final String number, password, code;

	private final Context context;

	public LoginRequest2(final int method, final String url, final Response.Listener<String> listener, final Response.ErrorListener errorListener, final String number, final String password, final String code, final Context context)
	{
		super(method, url, listener, errorListener);
		this.number = number;
		this.password = password;
		this.code = code;
		this.context = context;
	}

	@Override
	protected Response<String> parseNetworkResponse(final NetworkResponse response)
	{
		try
		{
			// Keep the session cookie for later requests
			Map<String, String> headers = response.headers;
			String cookie = headers.get("Set-Cookie");
			if (cookie != null)
			{
				// Only the name=value pair before the first semicolon is kept, so "sid=abc;
				// Path=/" is stored as "sid=abc".
				String cookie2 = cookie.split(";")[0];
				// commit writes synchronously. This runs on Volley's worker thread before the
				// listener receives the body.
				context.getSharedPreferences("connect", Context.MODE_PRIVATE).edit().putString("cookie", cookie2).commit();
			}
			String utf8String = new String(response.data, "UTF-8");
			return Response.success(utf8String, HttpHeaderParser.parseCacheHeaders(response));
		}
		catch (UnsupportedEncodingException e)
		{
			return Response.error(new ParseError(e));
		}
	}

	@Override
	public Map<String, String> getHeaders()
	{
		String cookie = context.getSharedPreferences("connect", Context.MODE_PRIVATE).getString("cookie", "");
		Map<String, String> mHeaders = new HashMap<String, String>();
		mHeaders.put("Cookie", cookie);
		return mHeaders;
	}

	@Override
	protected Map<String, String> getParams()
	{
		Map<String, String> paramsEncoding = new HashMap<String, String>();
		paramsEncoding.put("number", number);
		paramsEncoding.put("password", password);
		paramsEncoding.put("code", code);
		return paramsEncoding;
	}

}
