/*
 * Adapts a failed Volley request into a StringCallback failure, passing along only the error's
 * message text.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ApiErrorCallback implements Response.ErrorListener {
    ApiErrorCallback(ArticleApi2 owner, StringCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // getMessage may be null, because a VolleyError need not carry a message; the callback
        // receives it as is.
        callback.onFail(error.getMessage());
    }

    final ArticleApi2 owner;
    private final StringCallback callback;
}
