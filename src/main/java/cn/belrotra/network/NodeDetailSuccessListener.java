/*
 * Receives the reply of ScreenRequestManager.getNodeShares and passes it to the caller's
 * StringCallback.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;

import org.json.JSONObject;

class NodeDetailSuccessListener implements Response.Listener<JSONObject> {
    final ScreenRequestManager screenRequestManager;
    private final StringCallback callback;

    NodeDetailSuccessListener(ScreenRequestManager screenRequestManager, StringCallback callback) {
        this.screenRequestManager = screenRequestManager;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        // NodeLikesHeaderRequest keeps the default JSON parsing, so this is the server's own
        // object, re-serialized compactly.
        this.callback.onSuccess(response.toString());
    }
}
