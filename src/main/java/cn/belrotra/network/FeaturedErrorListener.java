/*
 * Error listener for the featured request that forwards only the VolleyError's message to onFail,
 * dropping status code and response body.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class FeaturedErrorListener implements ErrorListener {
    final ArticleApi owner;

    private final StringCallback callback;

    FeaturedErrorListener(ArticleApi owner,
                          StringCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onFail(error.getMessage());
    }
}
