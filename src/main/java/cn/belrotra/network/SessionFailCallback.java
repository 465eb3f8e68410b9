/*
 * Error listener tied to a TopicApi: forwards a Volley failure message to a StringCallback.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

class SessionFailCallback implements com.android.volley.Response.ErrorListener {
    private final StringCallback callback;
    final TopicApi topicApi;

    SessionFailCallback(TopicApi topicApi, StringCallback stringCallback) {
        this.topicApi = topicApi;
        this.callback = stringCallback;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // onFail receives null for errors that were built without a message.
        this.callback.onFail(error.getMessage());
    }
}
