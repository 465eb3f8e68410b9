/*
 * Turns the wrapped thread-page response into JSON text, such as {"result":"..."}, and passes it
 * to the caller's StringCallback via onSuccess.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;

import org.json.JSONObject;

class ThreadPageSuccessListener implements Response.Listener<JSONObject>
{
	private final StringCallback callback;

	ThreadPageSuccessListener(final StringCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void onResponse(final JSONObject jsonObject)
	{
		callback.onSuccess(jsonObject.toString());
	}
}
