/*
 * Relays a successful updateDisplayName reply to the caller's StringCallback as JSON text.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;

import org.json.JSONObject;

class NicknameSuccessListener implements
Response.Listener<JSONObject> {
	final ProfileApi owner;
	
	private final StringCallback callback;

	NicknameSuccessListener(final ProfileApi owner,
			final StringCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onResponse(JSONObject response) {
		// A body of ok becomes {"result":"ok"}; any quotes inside the server's text are escaped in
		// this string.
		this.callback.onSuccess(response.toString());
	}
}
