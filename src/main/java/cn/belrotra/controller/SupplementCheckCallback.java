/*
 * Handles the nickname check reply for SupplementActivity. A failure is shown as a
 * special-character error, not a network error. A success goes on to load the followed list for
 * the stored uid.
 */
package cn.belrotra.controller;

import android.widget.Toast;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.LoadingDialogHelper;

/**
 * 检查昵称接口回调
 * 
 */
class SupplementCheckCallback implements StringCallback {

	final SupplementActivity activity;

	SupplementCheckCallback(SupplementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(String result) {
		// 隐藏加载框
		LoadingDialogHelper.dismissLoading();
		Toast.makeText(activity, "不能含有特殊字符", Toast.LENGTH_SHORT).show();
		return;
	}

	@Override
	public void onSuccess(String result) {
		// Any exception here is only printed. The uid falls back to an empty string when none is
		// stored.
		try {
			// 加载数据
			activity.userInfoApi.loadFollowing(activity, activity.userPrefs.getString("uid", ""),
					activity.unusedListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
