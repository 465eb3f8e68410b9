/*
 * Relays a successful loadTopicPage reply from TopicApi to the caller's StringCallback as JSON
 * text.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;

import org.json.JSONObject;

class TopicPageSuccessListener implements
		Response.Listener<JSONObject> {
	final TopicApi owner;
	
	private final StringCallback callback;

	TopicPageSuccessListener(final TopicApi owner,final StringCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onResponse(JSONObject response) {
		// Each page reply is turned into a string here; the caller parses it to read the page
		// contents.
		this.callback.onSuccess(response.toString());
	}
}
