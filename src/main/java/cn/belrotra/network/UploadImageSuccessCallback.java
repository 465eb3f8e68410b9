/*
 * Success path of uploadShareImage: the reply is broadcast to receivers in the app instead of
 * being returned to a callback.
 */
package cn.belrotra.network;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

class UploadImageSuccessCallback implements com.android.volley.Response.Listener<JSONObject> {
    private final Context context;
    final PlusApiClient plusApiClient;

    UploadImageSuccessCallback(PlusApiClient plusApiClient, Context context) {
        this.plusApiClient = plusApiClient;
        this.context = context;
    }

    @Override
    public void onResponse(JSONObject response) {
        Intent intent = new Intent("cn.belrotra.action.upload.image.success");
        intent.setPackage(this.context.getPackageName());
        // Receivers read the serialized JSON reply from the "result" extra; setPackage keeps the
        // broadcast within this app.
        intent.putExtra("result", response.toString());
        this.context.sendBroadcast(intent);
    }
}
