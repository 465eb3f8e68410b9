/*
 * Relays a failed updateAlias request from ProfileApi to the caller's StringCallback as onFail.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AliasErrorListener implements Response.ErrorListener {
	final ProfileApi owner;
	
	private final StringCallback callback;

	AliasErrorListener(final ProfileApi owner,final StringCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		// The message may be null, because a VolleyError need not carry detail text, so onFail
		// receivers must accept null.
		this.callback.onFail(error.getMessage());
	}
}
