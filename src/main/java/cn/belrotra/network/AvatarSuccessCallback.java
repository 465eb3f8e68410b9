/*
 * Success listener for avatar uploads: gives the caller's StringCallback the JSON reply as
 * serialized text.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import org.json.JSONObject;

class AvatarSuccessCallback implements com.android.volley.Response.Listener<JSONObject> {
    private final StringCallback callback;
    final PlusApiClient plusApiClient;

    AvatarSuccessCallback(PlusApiClient plusApiClient, StringCallback stringCallback) {
        this.plusApiClient = plusApiClient;
        this.callback = stringCallback;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The caller gets a string and has to parse it again to read fields.
        this.callback.onSuccess(response.toString());
    }
}
