/*
 * Relays a failed loadTopicPage request from TopicApi to the caller's StringCallback as onFail.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TopicPageErrorListener implements
		Response.ErrorListener {
	final TopicApi owner;
	
	private final StringCallback callback;

	TopicPageErrorListener(final TopicApi owner,final StringCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		// The message may be null when the VolleyError has no detail text, so onFail must handle
		// null.
		this.callback.onFail(error.getMessage());
	}
}
