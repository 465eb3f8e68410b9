/*
 * Relays a successful updateTitle reply to the caller's StringCallback as JSON text.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;

import org.json.JSONObject;

class TitleSuccessListener implements Response.Listener<JSONObject> {
	final ProfileApi owner;
	
	private final StringCallback callback;

	TitleSuccessListener(final ProfileApi owner,
			final StringCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onResponse(JSONObject response) {
		// A body of ok is passed on as {"result":"ok"}, so callers must read the result key to get
		// the server's text.
		this.callback.onSuccess(response.toString());
	}
}
