/*
 * Reports the outcome of a follow request with a toast. The reply is logged but never parsed.
 */
package cn.belrotra.controller;

import android.util.Log;
import android.widget.Toast;

import cn.belrotra.callback.StringCallback;

/**
 * 关注点击按钮的接口回调
 * 
 */
class TalentFollowCallback implements StringCallback {

	final TalentCommendedActivity activity;

	TalentFollowCallback(TalentCommendedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(String result) {
		// 设置用户状态提示失败
		Toast.makeText(activity, "请检查您的网络！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String result) {
		Log.i("info", result);
		// The message depends on the static TalentCommendedActivity.loading flag, not on the
		// reply. True shows followed, false shows unfollowed.
		if (TalentCommendedActivity.loading) {
			Toast.makeText(activity, "已关注", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, "取消关注", Toast.LENGTH_SHORT).show();
		}

	}

}
