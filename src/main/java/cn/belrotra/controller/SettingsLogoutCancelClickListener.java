/*
 * Cancel handler for the logout dialog. It only dismisses the AlertDialog given at construction,
 * so the user stays signed in.
 */
package cn.belrotra.controller;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

class SettingsLogoutCancelClickListener implements OnClickListener {

	final SettingsActivity activity;
	private final AlertDialog dialog;
	
	SettingsLogoutCancelClickListener(SettingsActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
