/*
 * Click handler that asks the settings screen to show its exit dialog through showExitDialog on
 * each tap.
 */
package cn.belrotra.controller;

import android.view.View;
import android.view.View.OnClickListener;

class SettingsInitClickListener implements OnClickListener {

	final SettingsActivity activity;
	
	SettingsInitClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showExitDialog();
	}

}
