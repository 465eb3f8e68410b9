/*
 * Relays a successful loadTopicList reply from TopicApi to the caller's StringCallback as JSON
 * text.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;

import org.json.JSONObject;

class TopicListSuccessListener implements
		Response.Listener<JSONObject> {
	final TopicApi owner;
	
	private final StringCallback callback;

	TopicListSuccessListener(final TopicApi owner,final StringCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onResponse(JSONObject response) {
		// The reply object is serialised again into a single string before it reaches onSuccess.
		this.callback.onSuccess(response.toString());
	}
}
