/*
 * Turns a successful Volley JSON response into a broadcast with the delete-praise success action,
 * limited to receivers in this app.
 */
package cn.belrotra.network;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;

import org.json.JSONObject;

class DeletePraiseSuccessBroadcaster implements Response.Listener<JSONObject> {
    DeletePraiseSuccessBroadcaster(PlusApiClient owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onResponse(JSONObject response) {
        Intent intent = new Intent("cn.belrotra.action.delete.praise.success");
        intent.setPackage(this.context.getPackageName());
        // Receivers read the JSON as the string extra "result"; with the raw-wrapping request this
        // holds the JSON-encoded form of the wrapper object.
        intent.putExtra("result", response.toString());
        this.context.sendBroadcast(intent);
    }

    final PlusApiClient owner;
            private final Context context;
}
