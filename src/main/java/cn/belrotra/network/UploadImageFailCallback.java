package cn.belrotra.network;

import android.content.Context;
import android.content.Intent;

/**
 * Failure is sent under the success action; getStringExtra("result") returns null for it.
 */
class UploadImageFailCallback implements com.android.volley.Response.ErrorListener {
    private final Context context;
    final PlusApiClient plusApiClient;

    UploadImageFailCallback(PlusApiClient plusApiClient, Context context) {
        this.plusApiClient = plusApiClient;
        this.context = context;
    }

    // Sends the same action as on success, but without a "result" extra
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Intent intent = new Intent("cn.belrotra.action.upload.image.success");
        // Package-restricted like the success broadcast, so only this app receives it.
        intent.setPackage(this.context.getPackageName());
        this.context.sendBroadcast(intent);
    }
}
