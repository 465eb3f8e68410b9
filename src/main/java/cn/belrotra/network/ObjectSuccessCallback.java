/*
 * Success listener tied to an ArticleApi2: turns the JSON reply into text for a StringCallback.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import org.json.JSONObject;

class ObjectSuccessCallback implements com.android.volley.Response.Listener<JSONObject> {
    private final StringCallback callback;
    final ArticleApi2 articleApi2;

    ObjectSuccessCallback(ArticleApi2 articleApi2, StringCallback stringCallback) {
        this.articleApi2 = articleApi2;
        this.callback = stringCallback;
    }

    @Override
    public void onResponse(JSONObject response) {
        // toString gives the compact JSON form of the reply; there is no matching error listener
        // in this class.
        this.callback.onSuccess(response.toString());
    }
}
