/*
 * Passes a failed Volley request to the caller's StringCallback as onFail with the error's
 * message. SocialApi.loadFollowing pairs it with ActionTokenRequest.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ActionErrorListener implements Response.ErrorListener {
    private final StringCallback callback;

    final SocialApi api;

    ActionErrorListener(SocialApi socialApi, StringCallback stringCallback) {
        super();
        api = socialApi;
        callback = stringCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onFail(error.getMessage());
    }
}
