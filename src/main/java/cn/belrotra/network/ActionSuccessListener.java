/*
 * Receives the JSON reply for SocialApi.loadFollowing and gives the caller its text form. Volley
 * calls onResponse on delivery, and toString() output goes to onSuccess.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;

import org.json.JSONObject;

class ActionSuccessListener implements Response.Listener<JSONObject> {
    private final StringCallback callback;

    final SocialApi api;

    ActionSuccessListener(SocialApi socialApi, StringCallback stringCallback) {
        super();
        api = socialApi;
        callback = stringCallback;
    }

    @Override
    public void onResponse(JSONObject response) {
        callback.onSuccess(response.toString());
    }

}
