/*
 * Success listener for comment requests that hands the wrapper object's toString text to
 * onSuccess, so a body of [1] arrives as {"result":"[1]"}.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

class CommentSuccessListener implements Listener<JSONObject> {
    final ArticleApi2 owner;

    private final StringCallback callback;

    CommentSuccessListener(ArticleApi2 owner,
                           StringCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        callback.onSuccess(response.toString());
    }
}
