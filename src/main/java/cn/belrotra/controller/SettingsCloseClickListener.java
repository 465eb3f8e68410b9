/*
 * Click handler that closes the settings screen by finishing the activity it was built with.
 */
package cn.belrotra.controller;

import android.view.View;
import android.view.View.OnClickListener;

class SettingsCloseClickListener implements OnClickListener {

	final SettingsActivity activity;
	
	SettingsCloseClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
