/*
 * Relays a successful updateName reply to the caller's StringCallback as JSON text.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;

import org.json.JSONObject;

class NameSuccessListener implements Response.Listener<JSONObject> {
	final ProfileApi owner;
	
	private final StringCallback callback;

	NameSuccessListener(final ProfileApi owner,final StringCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onResponse(JSONObject response) {
		// A reply body of done arrives as {"result":"done"}, so callers must read the result key
		// to get the server's text.
		this.callback.onSuccess(response.toString());
	}
}
