/*
 * Relays a failed updateDisplayName request from ProfileApi to the caller's StringCallback through
 * onFail.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NicknameErrorListener implements Response.ErrorListener {
	final ProfileApi owner;
	
	private final StringCallback callback;

	NicknameErrorListener(final ProfileApi owner,
			final StringCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		// getMessage may return null for a VolleyError without detail text, so onFail must handle
		// a null argument.
		this.callback.onFail(error.getMessage());
	}
}
