/*
 * Reports failures of ScreenRequestManager.getNearbyList to the caller's StringCallback through
 * onFail.
 */
package cn.belrotra.network;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NearbyListErrorListener implements Response.ErrorListener {
    final ScreenRequestManager screenRequestManager;
    private final StringCallback callback;

    NearbyListErrorListener(ScreenRequestManager screenRequestManager, StringCallback callback) {
        this.screenRequestManager = screenRequestManager;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Unlike the other error listeners here, toString is used, which is never null and names
        // the error class, e.g. a timeout arrives as "com.android.volley.TimeoutError".
        this.callback.onFail(error.toString());
    }
}
