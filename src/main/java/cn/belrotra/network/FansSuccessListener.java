/*
 * Success side of SocialApi.loadUserPage: Volley hands over the parsed JSONObject, and its
 * toString() text goes to the StringCallback's onSuccess.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;

import org.json.JSONObject;

class FansSuccessListener implements Response.Listener<JSONObject> {
    private final StringCallback callback;

    final SocialApi api;

    FansSuccessListener(SocialApi socialApi, StringCallback stringCallback) {
        super();
        api = socialApi;
        callback = stringCallback;
    }

    @Override
    public void onResponse(JSONObject response) {
        callback.onSuccess(response.toString());
    }

}
