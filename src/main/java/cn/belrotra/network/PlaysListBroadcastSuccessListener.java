/*
 * Announces a getPlaysList reply by sending an app-local broadcast with the plays-list success
 * action and the reply text as an extra, so screens registered for that action get the data
 * without holding a callback.
 */
package cn.belrotra.network;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;

import org.json.JSONObject;

class PlaysListBroadcastSuccessListener implements Response.Listener<JSONObject> {
    final ScreenRequestManager screenRequestManager;
    private final Context context;

    PlaysListBroadcastSuccessListener(ScreenRequestManager screenRequestManager, Context context) {
        this.screenRequestManager = screenRequestManager;
        this.context = context;
    }

    @Override
    public void onResponse(JSONObject response) {
        Intent intent = new Intent("cn.belrotra.action.get.screen.plays.list.success");
        intent.setPackage(this.context.getPackageName());
        // Receivers read the text under the "result" extra; PlaysListRequest wraps the body, so it
        // looks like {"result":"<escaped body>"} and needs two parses.
        intent.putExtra("result", response.toString());
        this.context.sendBroadcast(intent);
    }
}
