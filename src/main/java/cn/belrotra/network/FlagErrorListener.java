/*
 * Failure half of the listener pair that ScreenRequestManager.submitFlag builds: a Volley error is
 * reported to the caller's StringCallback through onFail, carrying only the error's message.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FlagErrorListener implements Response.ErrorListener {
    final ScreenRequestManager screenRequestManager;
    private final StringCallback callback;

    FlagErrorListener(ScreenRequestManager screenRequestManager, StringCallback callback) {
        this.screenRequestManager = screenRequestManager;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // When the error has no message, null is passed on as is.
        this.callback.onFail(error.getMessage());
    }
}
