/*
 * Error listener for SocialApi.loadFollowingPage. It forwards the VolleyError's message to the
 * StringCallback's onFail, including a ParseError raised by KeyPageRequest.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class KeyPageErrorListener implements Response.ErrorListener {
    private final StringCallback callback;

    final SocialApi api;

    KeyPageErrorListener(SocialApi socialApi, StringCallback stringCallback) {
        super();
        api = socialApi;
        callback = stringCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onFail(error.getMessage());
    }

}
