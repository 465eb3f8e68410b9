/*
 * Success listener tied to a TopicApi: passes the JSON reply on to a StringCallback as text.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import org.json.JSONObject;

class HeaderSuccessCallback implements com.android.volley.Response.Listener<JSONObject> {
    private final StringCallback callback;
    final TopicApi topicApi;

    HeaderSuccessCallback(TopicApi topicApi, StringCallback stringCallback) {
        this.topicApi = topicApi;
        this.callback = stringCallback;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The object is turned back into a string, so the receiver sees serialized JSON.
        this.callback.onSuccess(response.toString());
    }
}
