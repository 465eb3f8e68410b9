/*
 * Relays a successful updateTopicTitle reply to the caller's StringCallback as JSON text.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;

import org.json.JSONObject;

class TopicTitleSuccessListener implements
Response.Listener<JSONObject> {
	final ProfileApi owner;
	private final StringCallback callback;

	TopicTitleSuccessListener(
			final ProfileApi owner,final StringCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onResponse(JSONObject response) {
		// A body of ok arrives as {"result":"ok"}, so callers must read result to get the server's
		// text.
		this.callback.onSuccess(response.toString());
	}
}
