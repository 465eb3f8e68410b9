/*
 * Reports a failed Volley request by sending a broadcast with the delete-praise error action to
 * receivers in this app's package only.
 */
package cn.belrotra.network;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DeletePraiseErrorBroadcaster implements Response.ErrorListener {
    DeletePraiseErrorBroadcaster(PlusApiClient owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Intent intent = new Intent("cn.belrotra.action.delete.praise.error");
        // Limiting the intent to this package keeps other apps from receiving it; the error
        // details are dropped.
        intent.setPackage(this.context.getPackageName());
        this.context.sendBroadcast(intent);
    }

    final PlusApiClient owner;
    private final Context context;
}
