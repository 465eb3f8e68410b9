/*
 * Turns a failed Volley request into a broadcast with the delete-photo error action, so receivers
 * learn of the failure without holding a callback.
 */
package cn.belrotra.network;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DeletePhotoErrorBroadcaster implements Response.ErrorListener {
    DeletePhotoErrorBroadcaster(ArticleApi2 owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Intent intent = new Intent("cn.belrotra.action.delete.photo.error");
        // setPackage limits delivery to receivers in this app; no extras are added, so the
        // VolleyError is not passed on.
        intent.setPackage(this.context.getPackageName());
        this.context.sendBroadcast(intent);
    }

    final ArticleApi2 owner;
    private final Context context;
}
