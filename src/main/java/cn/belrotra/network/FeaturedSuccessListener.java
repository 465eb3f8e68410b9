/*
 * Success listener for the featured request that turns the wrapper object into text with toString,
 * so a body of [1] reaches onSuccess as {"result":"[1]"}.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

class FeaturedSuccessListener implements Listener<JSONObject> {
    final ArticleApi owner;

    private final StringCallback callback;

    FeaturedSuccessListener(ArticleApi owner,
                            StringCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        callback.onSuccess(response.toString());
    }
}
