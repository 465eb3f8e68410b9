/*
 * Hands getNodeList results to the caller's StringCallback as a string.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;

import org.json.JSONObject;

class NodeListSuccessListener implements Response.Listener<JSONObject> {
    final ScreenRequestManager screenRequestManager;
    private final StringCallback callback;

    NodeListSuccessListener(ScreenRequestManager screenRequestManager, StringCallback callback) {
        this.screenRequestManager = screenRequestManager;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The string is the wrapper built by NodeListRequest, e.g. {"result":"<escaped body>"}, so
        // the caller parses it twice.
        this.callback.onSuccess(response.toString());
    }
}
