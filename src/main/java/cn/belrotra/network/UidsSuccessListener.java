/*
 * Success listener for SocialApi.loadUsersPage. It converts the wrapper object from
 * UidsPageRequest into text and sends it to onSuccess.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;

import org.json.JSONObject;

class UidsSuccessListener implements Response.Listener<JSONObject> {
    private final StringCallback callback;

    final SocialApi api;

    UidsSuccessListener(SocialApi socialApi, StringCallback stringCallback) {
        super();
        api = socialApi;
        callback = stringCallback;
    }

    @Override
    public void onResponse(JSONObject response) {
        callback.onSuccess(response.toString());
    }
}
