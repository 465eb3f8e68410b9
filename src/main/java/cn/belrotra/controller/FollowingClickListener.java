/*
 * Opens the relationship list screen from the player activity, with relationships set to
 * "following" and no uid extra.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

class FollowingClickListener implements View.OnClickListener{
	
	final PlayerActivity activity;
	
	FollowingClickListener(PlayerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, FollowingActivity.class);
		intent.putExtra("relationships", "following");
		activity.startActivity(intent);
	}
}
