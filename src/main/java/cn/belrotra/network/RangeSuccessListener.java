/*
 * Relays a successful queryRange reply to the caller's StringCallback as JSON text.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;

import org.json.JSONObject;

class RangeSuccessListener implements
		Response.Listener<JSONObject> {
	final ProfileApi owner;
	
	private final StringCallback callback;

	RangeSuccessListener(final ProfileApi owner,
			final StringCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onResponse(JSONObject response) {
		// A page body of [] arrives as {"result":"[]"}, so the caller must read result and parse
		// it again.
		this.callback.onSuccess(response.toString());
	}
}
