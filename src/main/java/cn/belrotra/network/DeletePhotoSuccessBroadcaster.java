/*
 * Turns a successful Volley JSON response into a broadcast with the delete-photo success action,
 * sent only to receivers inside this app.
 */
package cn.belrotra.network;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;

import org.json.JSONObject;

class DeletePhotoSuccessBroadcaster implements Response.Listener<JSONObject> {
    DeletePhotoSuccessBroadcaster(ArticleApi2 owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onResponse(JSONObject response) {
        Intent intent = new Intent("cn.belrotra.action.delete.photo.success");
        intent.setPackage(this.context.getPackageName());
        // The response travels as the string extra "result", so receivers must parse the JSON text
        // back themselves.
        intent.putExtra("result", response.toString());
        this.context.sendBroadcast(intent);
    }

    final ArticleApi2 owner;
            private final Context context;
}
