/*
 * Success half of the listener pair built by ScreenRequestManager.submitFlag: the parsed JSON
 * reply is handed to the caller's StringCallback as text.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;

import org.json.JSONObject;

class FlagSuccessListener implements Response.Listener<JSONObject> {
    final ScreenRequestManager screenRequestManager;
    private final StringCallback callback;

    FlagSuccessListener(ScreenRequestManager screenRequestManager, StringCallback callback) {
        this.screenRequestManager = screenRequestManager;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The object is serialized compactly, so the callback parses it again to read a field.
        this.callback.onSuccess(response.toString());
    }
}
