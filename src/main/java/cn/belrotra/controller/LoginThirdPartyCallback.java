/*
 * Handles the server's reply to a third-party login. It stores the returned user fields in the
 * user preferences, marks the login as third-party with isPhone false, and routes by the reply
 * code. A failed request closes the loading dialog and shows a network toast.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.BookDetail;
import cn.belrotra.util.LoadingDialogHelper;
import cn.belrotra.util.ResponseParser;

class LoginThirdPartyCallback implements StringCallback {
    final LoginActivity activity;

    LoginThirdPartyCallback(LoginActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onFail(String popupAction) {
        LoadingDialogHelper.dismissLoading();
        Toast.makeText(this.activity, "请检查您的网络", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String result) {
        BookDetail detail = ResponseParser.parseLoginResponse(this.activity, result);
        SharedPreferences sp = this.activity.getSharedPreferences("user", 0);
        // Each key is committed on its own; the id, title, author and language getters hold uid,
        // type, nickname and icon.
        sp.edit().putString("uid", detail.getId()).commit();
        sp.edit().putString("type", detail.getTitle()).commit();
        sp.edit().putString("nickname", detail.getAuthor()).commit();
        sp.edit().putString("icon", detail.getLanguage()).commit();
        this.activity.getSharedPreferences("status", 0).edit().putBoolean("isPhone", false).commit();
        // "100" goes to the supplement screen and "101" to the main screen as logged in. Any other
        // code closes the loading dialog, toasts the server message and stays here.
        if (detail.getCode().equals("100")) {
            this.activity.startActivity(new Intent(this.activity, SupplementActivity.class));
            this.activity.finish();
        } else if (detail.getCode().equals("101")) {
            this.activity.startActivity(new Intent(this.activity, MainActivity.class).putExtra("isLogin", true));
            MainActivity.loggedIn = true;
            this.activity.sendBroadcast(new Intent("cn.belrotra.action.user.logout"));
            this.activity.finish();
        } else {
            LoadingDialogHelper.dismissLoading();
            Toast.makeText(this.activity, detail.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
