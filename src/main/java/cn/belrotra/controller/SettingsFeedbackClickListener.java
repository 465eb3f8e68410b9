/*
 * Opens the feedback screen from settings by starting FeedbackActivity with an explicit Intent
 * built on the settings activity.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class SettingsFeedbackClickListener implements OnClickListener {

	final SettingsActivity activity;
	
	SettingsFeedbackClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, FeedbackActivity.class);
		activity.startActivity(intent);
	}

}
