/*
 * Relays a failed updateName request from ProfileApi to the caller's StringCallback as onFail.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NameErrorListener implements Response.ErrorListener {
	final ProfileApi owner;
	
	private final StringCallback callback;

	NameErrorListener(final ProfileApi owner,final StringCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		// The message can be null when the VolleyError has no detail text, so onFail must tolerate
		// null.
		this.callback.onFail(error.getMessage());
	}
}
