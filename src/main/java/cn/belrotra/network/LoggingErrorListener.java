/*
 * Error listener used by SocialApi.loadFans. It writes the error message to the Android log under
 * the tag "info", then passes the same message to the StringCallback's onFail.
 */
package cn.belrotra.network;

import android.util.Log;

import cn.belrotra.callback.StringCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoggingErrorListener implements Response.ErrorListener {
    private final StringCallback callback;

    final SocialApi api;

    LoggingErrorListener(SocialApi socialApi, StringCallback stringCallback) {
        super();
        api = socialApi;
        callback = stringCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // String.valueOf turns a null message into the text "null", so the log call always has a
        // string.
        Log.i("info", String.valueOf(error.getMessage()));
        callback.onFail(error.getMessage());
    }

}
