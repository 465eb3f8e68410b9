/*
 * Passes a Volley failure on to the StringCallback's onFail as the error's message text, which is
 * null when the error carries no detail message.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class ErrorListenerK implements ErrorListener {
    final ApiClient owner;
    private final StringCallback listener;

    ErrorListenerK(ApiClient owner, StringCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.listener.onFail(error.getMessage());
    }
}
