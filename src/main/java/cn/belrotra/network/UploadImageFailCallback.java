/*
 * Failure path of uploadShareImage: it holds a Context rather than a callback, so the outcome goes
 * to receivers registered in the app.
 */
package cn.belrotra.network;

import android.content.Context;
import android.content.Intent;

/**
 * Reports a failed upload by broadcast, under the error action the receivers handle.
 */
class UploadImageFailCallback implements com.android.volley.Response.ErrorListener {
    private final Context context;
    final PlusApiClient plusApiClient;

    UploadImageFailCallback(PlusApiClient plusApiClient, Context context) {
        this.plusApiClient = plusApiClient;
        this.context = context;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // No error details are attached. setPackage limits delivery to receivers in this app's own
        // package.
        Intent intent = new Intent("cn.belrotra.action.upload.image.error");
        intent.setPackage(this.context.getPackageName());
        this.context.sendBroadcast(intent);
    }
}
