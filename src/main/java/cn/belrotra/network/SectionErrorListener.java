/*
 * Sends a failed section request to the caller's StringCallback, calling onFail with the Volley
 * error's message, which can be null.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SectionErrorListener implements Response.ErrorListener
{
	private final StringCallback callback;

	SectionErrorListener(final StringCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(final VolleyError volleyError)
	{
		callback.onFail(volleyError.getMessage());
	}
}
