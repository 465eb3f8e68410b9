/*
 * Opens the relationship list in "followed" mode for the displayed player, passing the entity's
 * title as the uid extra.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

class PlayerMainFollowedClickListener implements View.OnClickListener{
		
	final PlayerMainActivity activity;
	
	PlayerMainFollowedClickListener(PlayerMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, FollowingActivity.class);
		intent.putExtra("relationships", "followed");
		intent.putExtra("uid", activity.entity.getTitle());
		activity.startActivity(intent);
	}
}
