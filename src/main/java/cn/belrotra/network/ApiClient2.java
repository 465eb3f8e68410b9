/*
 * Each method builds one Volley request for one server call and adds it to the shared
 * DataApplication.requestQueue, so it returns at once and the outcome arrives later on the given
 * StringCallback. Config and the version report use ThreadRequest with the ThreadSuccessListener
 * and ThreadErrorListener pair. Login status, codes, password calls and logout use
 * ThreadPageRequest with its page listener pair. Registration alone uses LoginRequest2, whose
 * success listener hands the raw reply string straight to the callback. The methods share no
 * state, so they may be called in any order.
 */
package cn.belrotra.network;

import android.content.Context;

import cn.belrotra.DataApplication;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ApiUrls;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Account and app calls: config, login status, verification codes, register, password reset and
 * change, logout and the version check. List-style replies ([true]/[false]) come wrapped as
 * {"result": body}; the others are handed on as the JSON object.
 */
public class ApiClient2
{
	public void postEmptyJson(Context context, StringCallback callback)
	{
		// Sent with an empty JSON object as its parameters and answered through the ThreadRequest
		// listener pair, like reportEquipment.
		ThreadRequest request = new ThreadRequest(Request.Method.POST, ApiUrls.appConfigUrl, new JSONObject(), new ThreadSuccessListener(callback), new ThreadErrorListener(callback), context);
		DataApplication.requestQueue.add(request);
	}

	public void load(Context context, StringCallback callback)
	{
		ThreadPageRequest request = new ThreadPageRequest(Request.Method.POST, ApiUrls.loginStatusUrl, new JSONObject(), new ThreadPageSuccessListener(callback), new ThreadPageErrorListener(callback), context);
		DataApplication.requestQueue.add(request);
	}

	public void requestTextByNumber(Context context, String phone, StringCallback callback)
	{
		// If put fails, the trace is printed and the request still goes out without the number;
		// requestCodeByNumber lets the same exception reach its caller instead.
		JSONObject params = new JSONObject();
		try {
			params.put("number", phone);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ThreadPageRequest request = new ThreadPageRequest(Request.Method.POST, ApiUrls.mobileVerificationCodeUrl, params, new ThreadPageSuccessListener(callback), new ThreadPageErrorListener(callback), context);
		DataApplication.requestQueue.add(request);
	}

	/**
	 * Registers with the same form request as the login, so the session cookie of the reply is kept.
	 */
	public void requestWithThreeStrings(Context context, String phone, String password, String code, final StringCallback callback)
	{
		// The reply string is passed on unparsed; failures go through GenericErrorListener rather
		// than a page error listener.
		LoginRequest2 request = new LoginRequest2(Request.Method.POST, ApiUrls.mobileRegisterUrl, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				callback.onSuccess(response);
			}
		}, new GenericErrorListener(callback), phone, password, code, context);
		DataApplication.requestQueue.add(request);
	}

	/**
	 * A JSONException from put leaves the method before anything is queued.
	 */
	public void requestCodeByNumber(Context context, String phone, StringCallback callback) throws JSONException
	{
		JSONObject params = new JSONObject();
		params.put("number", phone);
		ThreadPageRequest request = new ThreadPageRequest(Request.Method.POST, ApiUrls.requestResetPasswordUrl, params, new ThreadPageSuccessListener(callback), new ThreadPageErrorListener(callback), context);
		DataApplication.requestQueue.add(request);
	}

	public void resetPassword(Context context, String phone, String password, String code, StringCallback callback) throws JSONException
	{
		// The reset carries the phone number, the new password and the code received from
		// requestCodeByNumber, under the keys number, password and code.
		JSONObject params = new JSONObject();
		params.put("number", phone);
		params.put("password", password);
		params.put("code", code);
		ThreadPageRequest request = new ThreadPageRequest(Request.Method.POST, ApiUrls.resetPasswordUrl, params, new ThreadPageSuccessListener(callback), new ThreadPageErrorListener(callback), context);
		DataApplication.requestQueue.add(request);
	}

	public void changePassword(Context context, String oldPassword, String newPassword, StringCallback callback) throws JSONException
	{
		JSONObject params = new JSONObject();
		params.put("old_password", oldPassword);
		params.put("new_password", newPassword);
		ThreadPageRequest request = new ThreadPageRequest(Request.Method.POST, ApiUrls.changePasswordUrl, params, new ThreadPageSuccessListener(callback), new ThreadPageErrorListener(callback), context);
		DataApplication.requestQueue.add(request);
	}

	/**
	 * Logout: any 2xx reply counts, the body is not read.
	 */
	public void requestText(Context context, StringCallback callback)
	{
		ThreadPageRequest request = new ThreadPageRequest(Request.Method.POST, ApiUrls.logoutUrl, new JSONObject(), new ThreadPageSuccessListener(callback), new ThreadPageErrorListener(callback), context);
		DataApplication.requestQueue.add(request);
	}

	/**
	 * The version check: the device name and the app's version code go to appVersionUrl, and the
	 * reply comes back through the ThreadRequest listeners.
	 */
	public void reportEquipment(Context context, String equipmentName, String versionCode, StringCallback callback) throws JSONException
	{
		JSONObject params = new JSONObject();
		params.put("equipment_name", equipmentName);
		params.put("version_code", versionCode);
		ThreadRequest request = new ThreadRequest(Request.Method.POST, ApiUrls.appVersionUrl, params, new ThreadSuccessListener(callback), new ThreadErrorListener(callback), context);
		DataApplication.requestQueue.add(request);
	}
}
