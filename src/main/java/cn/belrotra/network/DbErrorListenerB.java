/*
 * Reports a Volley error to the given StringCallback through onFail, using the error's message
 * text.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DbErrorListenerB implements Response.ErrorListener {
    final SocialApi socialApi;
    private final StringCallback callback;

    DbErrorListenerB(SocialApi socialApi, StringCallback callback) {
        this.socialApi = socialApi;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors created without a message yield null here, and the callback receives that null.
        this.callback.onFail(error.getMessage());
    }
}
