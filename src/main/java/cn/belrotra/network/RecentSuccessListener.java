/*
 * Success listener for the recent list that hands the wrapper object's toString text to onSuccess,
 * so a body of [1] arrives as {"result":"[1]"}.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

class RecentSuccessListener implements Listener<JSONObject> {
    final ArticleApi owner;

    private final StringCallback callback;

    RecentSuccessListener(ArticleApi owner,
                          StringCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        callback.onSuccess(response.toString());
    }
}
