/*
 * Error listener for publishPost: passes a Volley failure message to the caller's StringCallback.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

class PublishFailCallback implements com.android.volley.Response.ErrorListener {
    private final StringCallback callback;
    final PlusApiClient plusApiClient;

    PublishFailCallback(PlusApiClient plusApiClient, StringCallback stringCallback) {
        this.plusApiClient = plusApiClient;
        this.callback = stringCallback;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // If the error has no message, onFail is called with null.
        this.callback.onFail(error.getMessage());
    }
}
