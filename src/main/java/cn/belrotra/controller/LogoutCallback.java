/*
 * Handles a user summary reply for SupplementActivity. On failure it closes the loading dialog and
 * shows a network toast. On success it parses and stores the user, opens MainActivity with isLogin
 * set to true, and sets the static MainActivity.loggedIn flag. It then broadcasts the logout
 * action and finishes the supplement screen.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.widget.Toast;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.BookDetail;
import cn.belrotra.util.LoadingDialogHelper;
import cn.belrotra.util.ResponseParser;
import cn.belrotra.util.UserPrefs;

class LogoutCallback implements StringCallback{
	final SupplementActivity activity;

	LogoutCallback(SupplementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(String result) {
		LoadingDialogHelper.dismissLoading();
		Toast.makeText(activity, "请检查您的网络", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String result) {
		LoadingDialogHelper.dismissLoading();
		// 解析用户数据
		BookDetail user = ResponseParser.parseUserSummary(result);
		// 保存用户信息
		UserPrefs.saveUserInfo(activity, user);
		Intent intent=new Intent(activity,MainActivity.class);
		intent.putExtra("isLogin", true);
		activity.startActivity(intent);
		MainActivity.loggedIn = true;
		Intent i=new Intent("cn.belrotra.action.user.logout");
		activity.sendBroadcast(i);
		// Finishing comes last, so this activity is still a usable Context for the start and the
		// broadcast above.
		activity.finish();
	}
}
