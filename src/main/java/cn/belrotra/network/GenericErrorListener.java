/*
 * Reports a Volley failure to a StringCallback by passing the error's message, possibly null, to
 * onFail, with no request-specific handling.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GenericErrorListener implements Response.ErrorListener
{
	private final StringCallback callback;

	GenericErrorListener(final StringCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(final VolleyError volleyError)
	{
		callback.onFail(volleyError.getMessage());
	}
}
