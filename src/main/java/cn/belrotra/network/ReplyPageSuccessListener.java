/*
 * Renders the wrapped reply-page response as JSON text, for example {"result":"..."}, and gives it
 * to the caller's StringCallback via onSuccess.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;

import org.json.JSONObject;

class ReplyPageSuccessListener implements Response.Listener<JSONObject>
{
	private final StringCallback callback;

	ReplyPageSuccessListener(final StringCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void onResponse(final JSONObject jsonObject)
	{
		callback.onSuccess(jsonObject.toString());
	}
}
