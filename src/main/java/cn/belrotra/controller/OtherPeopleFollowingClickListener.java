/*
 * Opens FollowingActivity in "following" mode for the viewed user, passing that user's uid and
 * name.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

/**
 * 关注界面入口点击事件监听器。
 */
class OtherPeopleFollowingClickListener implements View.OnClickListener {

	private final OtherPeopleActivity activity;

	OtherPeopleFollowingClickListener(OtherPeopleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// userInfo is set only when the profile request succeeds, so clicks before then do
		// nothing.
		if (this.activity.userInfo == null) {
			return;
		}
		Intent intent = new Intent(this.activity, FollowingActivity.class);
		intent.putExtra("relationships", "following");
		intent.putExtra("uid", this.activity.uid);
		intent.putExtra("name", this.activity.userInfo.getAuthor());
		this.activity.startActivity(intent);
	}

}
