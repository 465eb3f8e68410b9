/*
 * Cancel handler for the update dialog. It only dismisses the AlertDialog given at construction
 * and starts no download.
 */
package cn.belrotra.controller;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

class SettingsUpdateCancelClickListener implements OnClickListener {

	final SettingsActivity activity;
	private final AlertDialog dialog;
	
	SettingsUpdateCancelClickListener(SettingsActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
