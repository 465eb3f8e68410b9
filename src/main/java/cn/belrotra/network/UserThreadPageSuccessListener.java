/*
 * Renders the wrapped user-thread-page response as JSON text, for example {"result":"..."}, and
 * passes it to the caller's StringCallback through onSuccess.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;

import org.json.JSONObject;

class UserThreadPageSuccessListener implements Response.Listener<JSONObject>
{
	private final StringCallback callback;

	UserThreadPageSuccessListener(final StringCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void onResponse(final JSONObject jsonObject)
	{
		callback.onSuccess(jsonObject.toString());
	}
}
