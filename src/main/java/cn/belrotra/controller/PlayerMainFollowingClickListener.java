/*
 * Opens the relationship list in "following" mode for the displayed player, passing the entity's
 * title as the uid extra.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

class PlayerMainFollowingClickListener implements View.OnClickListener{
	
	final PlayerMainActivity activity;
	
	PlayerMainFollowingClickListener(PlayerMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, FollowingActivity.class);
		intent.putExtra("relationships", "following");
		intent.putExtra("uid", activity.entity.getTitle());
		activity.startActivity(intent);
	}
}
