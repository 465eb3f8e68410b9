/*
 * Cancel handler for a settings dialog. It only dismisses the AlertDialog given at construction
 * and leaves the settings screen untouched.
 */
package cn.belrotra.controller;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

class SettingsCacheCancelClickListener implements OnClickListener {

	final SettingsActivity activity;
	private final AlertDialog dialog;
	
	SettingsCacheCancelClickListener(SettingsActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
