/*
 * Error listener for sendFeedback: forwards the Volley failure message to the caller's
 * StringCallback.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

class FeedbackFailCallback implements com.android.volley.Response.ErrorListener {
    private final StringCallback callback;
    final PlusApiClient plusApiClient;

    FeedbackFailCallback(PlusApiClient plusApiClient, StringCallback stringCallback) {
        this.plusApiClient = plusApiClient;
        this.callback = stringCallback;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // The message passed to onFail is null when the error has none.
        this.callback.onFail(error.getMessage());
    }
}
