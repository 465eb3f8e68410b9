/*
 * Relays a failed ScreenRequestManager request to the caller's StringCallback as onFail.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TokenErrorListener implements Response.ErrorListener {
	final ScreenRequestManager owner;
	
	private final StringCallback callback;

	TokenErrorListener(final ScreenRequestManager owner, final StringCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		// The message may be null when the VolleyError carries no detail text, so onFail callers
		// must tolerate null.
		this.callback.onFail(error.getMessage());
	}
}
