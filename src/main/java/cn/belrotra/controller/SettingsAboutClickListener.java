/*
 * Opens the about screen from settings by starting AboutActivity with an explicit Intent built on
 * the settings activity.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class SettingsAboutClickListener implements OnClickListener {

	final SettingsActivity activity;
	
	SettingsAboutClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AboutActivity.class);
		activity.startActivity(intent);
	}

}
