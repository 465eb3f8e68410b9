/*
 * Relays a successful updateAlias reply to the caller's StringCallback as JSON text.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;

import org.json.JSONObject;

class AliasSuccessListener implements Response.Listener<JSONObject> {
	final ProfileApi owner;
	private final StringCallback callback;

	AliasSuccessListener(final ProfileApi owner,final StringCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onResponse(JSONObject response) {
		// This serialises the wrapper built by AliasRequest, so a body of ok reaches onSuccess as
		// {"result":"ok"}, with any quotes inside it escaped.
		this.callback.onSuccess(response.toString());
	}
}
