/*
 * Relays a successful ScreenRequestManager reply to the caller's StringCallback as JSON text.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;

import org.json.JSONObject;

class SessionSuccessListener implements Response.Listener<JSONObject> {
	final ScreenRequestManager owner;
	
	private final StringCallback callback;

	SessionSuccessListener(final ScreenRequestManager owner,final StringCallback callback){
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject response) {
		// toString serialises the parsed reply again, so key order and spacing may differ from
		// what the server sent.
		this.callback.onSuccess(response.toString());
	}
}
