/*
 * Turns a failed getPlaysList request into an app-local broadcast with the plays-list error
 * action, so the outcome reaches whichever receiver registered for that action instead of a
 * callback.
 */
package cn.belrotra.network;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PlaysListBroadcastErrorListener implements Response.ErrorListener {
    final ScreenRequestManager screenRequestManager;
    private final Context context;

    PlaysListBroadcastErrorListener(ScreenRequestManager screenRequestManager, Context context) {
        this.screenRequestManager = screenRequestManager;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Intent intent = new Intent("cn.belrotra.action.get.screen.plays.list.error");
        // setPackage limits delivery to receivers in this app's package; no extra is attached, so
        // receivers learn only that the call failed.
        intent.setPackage(this.context.getPackageName());
        this.context.sendBroadcast(intent);
    }
}
