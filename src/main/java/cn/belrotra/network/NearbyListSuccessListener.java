/*
 * Delivers getNearbyList results to the caller's StringCallback as text.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;

import org.json.JSONObject;

class NearbyListSuccessListener implements Response.Listener<JSONObject> {
    final ScreenRequestManager screenRequestManager;
    private final StringCallback callback;

    NearbyListSuccessListener(ScreenRequestManager screenRequestManager, StringCallback callback) {
        this.screenRequestManager = screenRequestManager;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        // NearbyListRequest wraps the raw body, so the string has the form {"result":"<escaped
        // body>"} and needs a second parse.
        this.callback.onSuccess(response.toString());
    }
}
