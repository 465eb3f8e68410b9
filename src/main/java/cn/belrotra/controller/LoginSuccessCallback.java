/*
 * Handles the reply to an account login: stores the returned user fields in the user preferences,
 * then asks for the user's settings, with the reply going to the activity's profileCallback.
 */
package cn.belrotra.controller;

import android.content.SharedPreferences;
import android.widget.Toast;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.BookDetail;
import cn.belrotra.network.SocialApi;
import cn.belrotra.util.LoadingDialogHelper;
import cn.belrotra.util.ResponseParser;

class LoginSuccessCallback implements StringCallback {
    final LoginActivity activity;

    LoginSuccessCallback(LoginActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onFail(String popupAction) {
        LoadingDialogHelper.dismissLoading();
        // Every failure shows the same wrong-credentials toast, whatever the cause.
        Toast.makeText(this.activity, "用户名或密码错误！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String result) {
        BookDetail detail = ResponseParser.parseLoginUser(this.activity, result);
        SharedPreferences sp = this.activity.getSharedPreferences("user", 0);
        // The parsed detail object carries uid, type, nickname and icon in its id, title, author
        // and language getters; each key is committed on its own.
        sp.edit().putString("uid", detail.getId()).commit();
        sp.edit().putString("type", detail.getTitle()).commit();
        sp.edit().putString("nickname", detail.getAuthor()).commit();
        sp.edit().putString("icon", detail.getLanguage()).commit();
        // isPhone true marks an account login; the third-party path stores false.
        this.activity.getSharedPreferences("status", 0).edit().putBoolean("isPhone", true).commit();
        SocialApi api = new SocialApi();
        try {
            // The loading dialog is not closed here, so it stays up while the settings request
            // runs; a failure to start that request is only printed.
            api.loadSettings(this.activity, this.activity.profileCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
