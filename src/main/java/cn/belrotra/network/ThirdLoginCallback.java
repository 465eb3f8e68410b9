/*
 * Success listener for ShareLoginCallback.loadMessages. It passes the reply's toString text to
 * onSuccess, and TokenPageRequest shapes that reply as {"result":"…"}.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;

import org.json.JSONObject;

class ThirdLoginCallback implements Response.Listener<JSONObject> {
    private final StringCallback callback;

    final ShareLoginCallback api;

    ThirdLoginCallback(ShareLoginCallback shareLoginCallback, StringCallback stringCallback) {
        super();
        api = shareLoginCallback;
        callback = stringCallback;
    }

    @Override
    public void onResponse(JSONObject response) {
        callback.onSuccess(response.toString());
    }

}
