/*
 * Handles the profile-check response on the welcome screen. Success parses a status flag, saves it
 * as isProfile and opens MainActivity if it is true or SupplementActivity if not. Failure reads
 * the last saved isProfile instead and branches the same way.
 */
package cn.belrotra.controller;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ResponseParser;

class WelcomeProfileCallback implements StringCallback{

    final WelcomeActivity activity;

    WelcomeProfileCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String result) {

        /* we keep using local profile data */
        SharedPreferences p = activity.getSharedPreferences("status",
                Context.MODE_PRIVATE);
        // The flag defaults to false when it was never saved, which sends the user to
        // SupplementActivity.
        activity.dataReady = p.getBoolean("isProfile", false);

        if (activity.dataReady) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("isLogin", activity.configReady);
            intent.putExtra("config", activity.version);
            activity.startActivity(intent);
            activity.finish();
        } else {
            // SupplementActivity gets no extras, unlike MainActivity, which receives isLogin and
            // version.
            Intent intent = new Intent(activity, SupplementActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public void onSuccess(String result) {

        activity.dataReady = ResponseParser.parseStatusOk(result);

        // commit writes synchronously, so the flag is stored before the screen changes and later
        // isProfile checks, such as the one in WelcomeLoginCallback, see it.
        activity.getSharedPreferences("status", Context.MODE_PRIVATE).edit()
                .putBoolean("isProfile", activity.dataReady).commit();

        if (activity.dataReady) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("isLogin", activity.configReady);
            intent.putExtra("config", activity.version);
            activity.startActivity(intent);
            activity.finish();

        } else {
            Intent intent = new Intent(activity, SupplementActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
