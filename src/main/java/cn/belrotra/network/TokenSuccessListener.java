/*
 * Relays a successful ScreenRequestManager reply to the caller's StringCallback as JSON text.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;

import org.json.JSONObject;

class TokenSuccessListener implements Response.Listener<JSONObject> {
	final ScreenRequestManager owner;
	
	private final StringCallback callback;

	TokenSuccessListener(final ScreenRequestManager owner,final StringCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onResponse(JSONObject response) {
		// The reply object is serialised back into one string, so nested values arrive escaped
		// inside it.
		this.callback.onSuccess(response.toString());
	}
}
