/*
 * Opens FollowingActivity in "following" mode from the user's own page; unlike the entry on
 * another user's page, it passes no uid or name.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

/**
 * 关注入口点击事件监听器。
 */
class PersonalFollowingClickListener implements View.OnClickListener {

	private final PersonalActivity activity;

	PersonalFollowingClickListener(PersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, FollowingActivity.class);
		intent.putExtra("relationships", "following");
		this.activity.startActivity(intent);
	}

}
