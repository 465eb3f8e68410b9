/*
 * Error listener tied to a TopicApi: relays a Volley failure to a StringCallback.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

class HeaderFailCallback implements com.android.volley.Response.ErrorListener {
    private final StringCallback callback;
    final TopicApi topicApi;

    HeaderFailCallback(TopicApi topicApi, StringCallback stringCallback) {
        this.topicApi = topicApi;
        this.callback = stringCallback;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // getMessage is null when the error has no message, and onFail then receives null.
        this.callback.onFail(error.getMessage());
    }
}
