/*
 * Error listener for the recent list request that forwards only the VolleyError's message to
 * onFail, so status code and response body are lost.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class RecentErrorListener implements ErrorListener {
    final ArticleApi owner;

    private final StringCallback callback;

    RecentErrorListener(ArticleApi owner,
                        StringCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onFail(error.getMessage());
    }
}
