/*
 * Decides where login ends after the profile check: a complete profile leads to the main screen as
 * logged in, while an incomplete profile or a failed request leads to the supplement screen. Both
 * paths close the loading dialog, record the result as isProfile in the status preferences and
 * finish the login screen.
 */
package cn.belrotra.controller;

import android.content.Intent;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.LoadingDialogHelper;
import cn.belrotra.util.ResponseParser;

class LoginProfileCheckCallback implements StringCallback {
    final LoginActivity activity;

    LoginProfileCheckCallback(LoginActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onFail(String popupAction) {
        LoadingDialogHelper.dismissLoading();
        // A failed check is stored as an incomplete profile.
        this.activity.getSharedPreferences("status", 0).edit().putBoolean("isProfile", false).commit();
        this.activity.startActivity(new Intent(this.activity, SupplementActivity.class));
        this.activity.finish();
    }

    @Override
    public void onSuccess(String result) {
        LoadingDialogHelper.dismissLoading();
        boolean isProfileCompleted = ResponseParser.parseStatusOk(result);
        this.activity.getSharedPreferences("status", 0).edit().putBoolean("isProfile", isProfileCompleted).commit();
        if (isProfileCompleted) {
            this.activity.startActivity(new Intent(this.activity, MainActivity.class).putExtra("isLogin", true));
            // The static loggedIn flag lets the gated main-screen tabs open without login, and the
            // logout broadcast makes MainBroadcastReceiver show fragment 0.
            MainActivity.loggedIn = true;
            this.activity.sendBroadcast(new Intent("cn.belrotra.action.user.logout"));
            this.activity.finish();
            return;
        }
        this.activity.startActivity(new Intent(this.activity, SupplementActivity.class));
        this.activity.finish();
    }
}
