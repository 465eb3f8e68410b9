/*
 * Opens the profile editing screen from the player activity when the attached view is clicked,
 * passing no extras.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

class EditProfileClickListener implements View.OnClickListener{
	
	final PlayerActivity activity;
	
	EditProfileClickListener(PlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, PersonalEditAcitvity.class);
		activity.startActivity(intent);
	}
}
