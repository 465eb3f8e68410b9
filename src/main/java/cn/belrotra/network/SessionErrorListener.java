/*
 * Relays a failed ScreenRequestManager request to the caller's StringCallback as onFail.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SessionErrorListener implements Response.ErrorListener {
	final ScreenRequestManager owner;
	
	private final StringCallback callback;

	SessionErrorListener(final ScreenRequestManager owner,final StringCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		// The message can be null when the VolleyError has no detail text, so onFail must handle a
		// null argument.
		this.callback.onFail(error.getMessage());
	}
}
