/*
 * Reports a failed Volley request by sending a broadcast with the praise error action, delivered
 * only to receivers in this app.
 */
package cn.belrotra.network;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PraiseErrorBroadcaster implements Response.ErrorListener {
    PraiseErrorBroadcaster(PlusApiClient owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Intent intent = new Intent("cn.belrotra.action.praise.error");
        // Restricting the intent to this package keeps it inside the app; no extras are added, so
        // the error's cause is lost.
        intent.setPackage(this.context.getPackageName());
        this.context.sendBroadcast(intent);
    }

    final PlusApiClient owner;
    private final Context context;
}
