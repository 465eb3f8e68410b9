/*
 * Handles the final profile response of the edit page: it hides the loading dialog, stores the
 * returned user info through UserPrefs and closes the page.
 */
package cn.belrotra.controller;

import android.widget.Toast;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.BookDetail;
import cn.belrotra.util.LoadingDialogHelper;
import cn.belrotra.util.ResponseParser;
import cn.belrotra.util.UserPrefs;

/**
 * 保存返回的用户信息并关闭页面的接口回调。
 */
class PersonalEditLogoutCallback implements StringCallback {

	private final PersonalEditAcitvity activity;

	PersonalEditLogoutCallback(PersonalEditAcitvity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(String info) {
		// The loading dialog is dismissed on failure too, before the network toast is shown.
		LoadingDialogHelper.dismissLoading();
		Toast.makeText(this.activity, "请检查您的网络", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String jsonBody) {
		LoadingDialogHelper.dismissLoading();
		BookDetail userInfo = ResponseParser.parseUserSummary(jsonBody);
		UserPrefs.saveUserInfo(this.activity, userInfo);
		this.activity.finish();
	}

}
