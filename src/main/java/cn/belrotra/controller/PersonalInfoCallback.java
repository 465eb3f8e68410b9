/*
 * Shows the logged-in user's profile on PersonalActivity from a profile response; a failed request
 * shows a prompt to log in.
 */
package cn.belrotra.controller;

import android.widget.Toast;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.BookDetail;
import cn.belrotra.util.ResponseParser;

/**
 * 用户信息接口回调。
 */
class PersonalInfoCallback implements StringCallback {

	private final PersonalActivity activity;

	PersonalInfoCallback(PersonalActivity activity) {
		this.activity = activity;
	}

	/**
	 * The share count is turned into text through StringBuilder, while the following and follower
	 * counts are shown as the strings the model returns.
	 */
	private void updateProfile(String json) {
		BookDetail userInfo = ResponseParser.parseUserProfileBrief(json);
		this.activity.nameText.setText(userInfo.getAuthor());
		this.activity.imageLoader.display(this.activity.iconImage, userInfo.getSource());
		this.activity.shareCountText.setText(new StringBuilder().append(userInfo.getShareCount())
			.toString());
		this.activity.followingCountText.setText(userInfo.getFollowingCount());
		this.activity.followedCountText.setText(userInfo.getFollowedCount());
	}

	@Override
	public void onFail(String info) {
		Toast.makeText(this.activity, "请您先登录", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String jsonBody) {
		this.updateProfile(jsonBody);
	}

}
