/*
 * Relays a failed updateTopicTitle request from ProfileApi to the caller's StringCallback as
 * onFail.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TopicTitleErrorListener implements Response.ErrorListener {
	final ProfileApi owner;
	
	private final StringCallback callback;

	TopicTitleErrorListener(final ProfileApi owner, final StringCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		// getMessage can be null for a VolleyError without detail text, so onFail must accept
		// null.
		this.callback.onFail(error.getMessage());
	}
}
