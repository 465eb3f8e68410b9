/*
 * Passes a failed thread request to the caller's StringCallback, handing onFail the Volley error's
 * message, which may be null.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ThreadErrorListener implements Response.ErrorListener
{
	private final StringCallback callback;

	ThreadErrorListener(final StringCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(final VolleyError volleyError)
	{
		callback.onFail(volleyError.getMessage());
	}
}
