/*
 * Error listener that SocialApi.postFollow attaches to its follow request. Any VolleyError is
 * reduced to its message and sent to the StringCallback's onFail.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FollowPostErrorListener implements Response.ErrorListener {
    private final StringCallback callback;

    final SocialApi api;

    FollowPostErrorListener(SocialApi socialApi, StringCallback stringCallback) {
        super();
        api = socialApi;
        callback = stringCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onFail(error.getMessage());
    }

}
