/*
 * Re-serializes the parsed thread response to JSON text and hands it to the caller's
 * StringCallback through onSuccess.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;

import org.json.JSONObject;

class ThreadSuccessListener implements Response.Listener<JSONObject>
{
	private final StringCallback callback;

	ThreadSuccessListener(final StringCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void onResponse(final JSONObject jsonObject)
	{
		callback.onSuccess(jsonObject.toString());
	}

}
