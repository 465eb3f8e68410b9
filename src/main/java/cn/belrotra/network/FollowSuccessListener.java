/*
 * Success listener wired by SocialApi.loadFans. Whatever JSONObject the request parsed is passed
 * on as text through the StringCallback's onSuccess.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;

import org.json.JSONObject;

class FollowSuccessListener implements Response.Listener<JSONObject> {
    private final StringCallback callback;

    final SocialApi api;

    FollowSuccessListener(SocialApi socialApi, StringCallback stringCallback) {
        super();
        api = socialApi;
        callback = stringCallback;
    }

    @Override
    public void onResponse(JSONObject response) {
        callback.onSuccess(response.toString());
    }

}
