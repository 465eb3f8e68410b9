/*
 * Completes registration, and both outcomes first close the loading dialog. A success parses the
 * user, stores its fields, marks the status preferences, sets MainActivity.loggedIn, then opens
 * SupplementActivity and finishes this screen.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.BookDetail;
import cn.belrotra.util.LoadingDialogHelper;
import cn.belrotra.util.ResponseParser;

class RegistSuccessCallback implements StringCallback {
    final RegistActivity activity;

    RegistSuccessCallback(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onFail(String exception) {
        LoadingDialogHelper.dismissLoading();
        Toast.makeText(activity, "您的验证码输入有误", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String result) {
        LoadingDialogHelper.dismissLoading();
		// 格式化账户信息
		BookDetail user = ResponseParser.parseLoginUser(activity, result);
        // Fields are stored under keys that differ from their getters: id as uid, title as type,
        // author as nickname and language as icon. Each edit is committed on its own.
        SharedPreferences preferences = activity.getSharedPreferences("user", activity.MODE_PRIVATE);
        preferences.edit().putString("uid", user.getId()).commit();
        preferences.edit().putString("type", user.getTitle()).commit();
        preferences.edit().putString("nickname", user.getAuthor()).commit();
        preferences.edit().putString("icon", user.getLanguage()).commit();
        SharedPreferences status = activity.getSharedPreferences("status", activity.MODE_PRIVATE);
        status.edit().putBoolean("isPhone", true).commit();
        MainActivity.loggedIn = true;
        // 进入补充资料界面
        Intent first = new Intent(activity, SupplementActivity.class);
        activity.startActivity(first);
        // finish comes after startActivity, so going back from SupplementActivity does not return
        // to this finished screen.
        activity.finish();
	}
}
