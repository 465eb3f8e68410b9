/*
 * Success listener tied to a TopicApi: forwards the JSON reply as a string to a StringCallback.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import org.json.JSONObject;

class JsonSuccessCallback implements com.android.volley.Response.Listener<JSONObject> {
    private final StringCallback callback;
    final TopicApi topicApi;

    JsonSuccessCallback(TopicApi topicApi, StringCallback stringCallback) {
        this.topicApi = topicApi;
        this.callback = stringCallback;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Callers receive serialized JSON and parse it themselves if they need fields.
        this.callback.onSuccess(response.toString());
    }
}
