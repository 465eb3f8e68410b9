/*
 * Reports the outcome of a follow or unfollow request on another user's page as a toast, choosing
 * the text from the activity's relation field.
 */
package cn.belrotra.controller;

import android.util.Log;
import android.widget.Toast;

import cn.belrotra.callback.StringCallback;

/**
 * 关注、取消关注请求回调。
 */
class OtherPeopleFollowCallback implements StringCallback {

	private final OtherPeopleActivity activity;

	OtherPeopleFollowCallback(OtherPeopleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(String info) {
		Toast.makeText(this.activity, "请检查您的网络", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String jsonBody) {
		// The body is only logged; relation "none" or "followed" shows 取消关注, and any other value,
		// such as "following" or "both", shows 已关注.
		Log.i("info", jsonBody);
		// 关注。
		if (!this.activity.relation.equals("none") && !this.activity.relation.equals("followed")) {
			Toast.makeText(this.activity, "已关注", Toast.LENGTH_SHORT).show();
		}
		// 取消关注。
		else {
			Toast.makeText(this.activity, "取消关注", Toast.LENGTH_SHORT).show();
		}
	}

}
