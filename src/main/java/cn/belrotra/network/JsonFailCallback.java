/*
 * Error listener tied to a TopicApi: hands a Volley failure message to a StringCallback.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

class JsonFailCallback implements com.android.volley.Response.ErrorListener {
    private final StringCallback callback;
    final TopicApi topicApi;

    JsonFailCallback(TopicApi topicApi, StringCallback stringCallback) {
        this.topicApi = topicApi;
        this.callback = stringCallback;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // When the error carries no message, null is passed to onFail.
        this.callback.onFail(error.getMessage());
    }
}
