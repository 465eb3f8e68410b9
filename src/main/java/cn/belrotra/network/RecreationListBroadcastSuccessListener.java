/*
 * Publishes a getRecreationList reply as an app-local broadcast with the recreation-list success
 * action, carrying the reply text in an extra, so any receiver registered for that action gets it.
 */
package cn.belrotra.network;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;

import org.json.JSONObject;

class RecreationListBroadcastSuccessListener implements Response.Listener<JSONObject> {
    final ScreenRequestManager screenRequestManager;
    private final Context context;

    RecreationListBroadcastSuccessListener(ScreenRequestManager screenRequestManager, Context context) {
        this.screenRequestManager = screenRequestManager;
        this.context = context;
    }

    @Override
    public void onResponse(JSONObject response) {
        Intent intent = new Intent("cn.belrotra.action.get.screen.recreation.list.success");
        intent.setPackage(this.context.getPackageName());
        // The extra holds the wrapper from RecreationListRequest, e.g. {"result":"<escaped
        // body>"}, so receivers parse the outer object and then the inner string.
        intent.putExtra("result", response.toString());
        this.context.sendBroadcast(intent);
    }
}
