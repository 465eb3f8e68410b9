/*
 * Opens the relationship list screen from the player activity, with relationships set to
 * "followed" and no uid extra.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

class FollowedClickListener implements View.OnClickListener{
	
	final PlayerActivity activity;
	
	FollowedClickListener(PlayerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, FollowingActivity.class);
		intent.putExtra("relationships", "followed");
		activity.startActivity(intent);
	}
}
