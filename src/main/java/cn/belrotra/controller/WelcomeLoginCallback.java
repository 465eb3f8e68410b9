/*
 * Handles the welcome screen's login-check response and picks where startup goes. A true result
 * with a saved profile flag opens MainActivity. A true result without that flag loads settings
 * through SocialApi with updateListener. A false result or a failed request opens MainActivity
 * directly, and each MainActivity launch passes the login state and version.
 */
package cn.belrotra.controller;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.network.SocialApi;
import cn.belrotra.util.ResponseParser;

class WelcomeLoginCallback implements StringCallback{

    final WelcomeActivity activity;

    WelcomeLoginCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {

        try {
            // configReady holds the parsed login result and is what gets sent as isLogin below.
            activity.configReady = ResponseParser.parseBooleanResult(result);

            if (activity.configReady) {
                SharedPreferences p = activity.getSharedPreferences("status",
                        Context.MODE_PRIVATE);
                // isProfile defaults to false when it was never saved, which sends startup into
                // the settings branch.
                activity.dataReady = p.getBoolean("isProfile", false);

                if (activity.dataReady) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("isLogin", activity.configReady);
                    intent.putExtra("config", activity.version);
                    activity.startActivity(intent);
                    activity.finish();

                } else {
                    SocialApi api = new SocialApi();
                    // The activity is not finished on this branch; further navigation is left to
                    // updateListener.
                    api.loadSettings(activity, activity.updateListener);
                }
            } else {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("isLogin", activity.configReady);
                intent.putExtra("config", activity.version);
                activity.startActivity(intent);
                activity.finish();
            }

        }catch (Exception e){
            // Any exception, including one from parsing, is only printed, and the screen then
            // stays where it is.
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(String result) {

        // On a failed request configReady keeps whatever value it had before, and that is what
        // isLogin reports.
        Intent intent = new Intent(activity,MainActivity.class);
        intent.putExtra("isLogin", activity.configReady);
        intent.putExtra("config", activity.version);
        activity.startActivity(intent);
        activity.finish();
    }
}
