package cn.belrotra.common.api;

import android.content.Context;

import cn.belrotra.DataApplication;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.network.LoginRequest2;
import cn.belrotra.util.ApiUrls;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Login calls. Both go through LoginRequest2, which keeps the session cookie of the reply; the
 * callback gets the reply body as text.
 */
public class AccountApi
{
	public void login(Context context, String phone, String password, StringCallback callback)
	{
		// The code must be "", not null: Volley cannot encode a null form value.
		LoginRequest2 request = new LoginRequest2(Request.Method.POST, ApiUrls.mobileLoginUrl, listener(callback), errorListener(callback), phone, password, "", context);
		DataApplication.requestQueue.add(request);
	}

	/**
	 * Sends the platform ("QQ", "Sina", "WeChat") and the platform's user info as form fields.
	 */
	public void thirdPartyLogin(Context context, final String loginType, final JSONObject userinfo, StringCallback callback)
	{
		LoginRequest2 request = new LoginRequest2(Request.Method.POST, ApiUrls.snsLoginUrl, listener(callback), errorListener(callback), "", "", "", context) {
			@Override
			protected Map<String, String> getParams()
			{
				Map<String, String> params = new HashMap<String, String>();
				params.put("type", loginType);
				params.put("userinfo", userinfo.toString());
				return params;
			}
		};
		DataApplication.requestQueue.add(request);
	}

	private Response.Listener<String> listener(final StringCallback callback)
	{
		return new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				callback.onSuccess(response);
			}
		};
	}

	private Response.ErrorListener errorListener(final StringCallback callback)
	{
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				callback.onFail(error.getMessage());
			}
		};
	}
}
