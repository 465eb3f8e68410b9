/*
 * Turns a successful Volley JSON response into a broadcast with the praise success action, sent
 * only to receivers inside this app.
 */
package cn.belrotra.network;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;

import org.json.JSONObject;

class PraiseSuccessBroadcaster implements Response.Listener<JSONObject> {
    PraiseSuccessBroadcaster(PlusApiClient owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onResponse(JSONObject response) {
        Intent intent = new Intent("cn.belrotra.action.praise.success");
        intent.setPackage(this.context.getPackageName());
        // The whole response goes out as JSON text in the string extra "result", so a receiver has
        // to parse it to read fields.
        intent.putExtra("result", response.toString());
        this.context.sendBroadcast(intent);
    }

    final PlusApiClient owner;
            private final Context context;
}
