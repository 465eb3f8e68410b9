/*
 * Error listener for comment requests that passes only the VolleyError's message to onFail, so
 * status code and response body never reach the caller.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class CommentErrorListener implements ErrorListener {
    final ArticleApi2 owner;

    private final StringCallback callback;

    CommentErrorListener(ArticleApi2 owner,
                         StringCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onFail(error.getMessage());
    }
}
