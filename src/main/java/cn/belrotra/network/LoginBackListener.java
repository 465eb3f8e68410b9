/*
 * Error listener for ShareLoginCallback.loadMessages. It keeps its owner and the caller's
 * StringCallback, and sends each VolleyError's message to onFail.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginBackListener implements Response.ErrorListener {
    private final StringCallback callback;

    final ShareLoginCallback api;

    LoginBackListener(ShareLoginCallback shareLoginCallback, StringCallback stringCallback) {
        super();
        api = shareLoginCallback;
        callback = stringCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onFail(error.getMessage());
    }
}
