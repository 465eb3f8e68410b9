/*
 * Confirm handler for the logout dialog. It dismisses the dialog and sends a text request through
 * a new ApiClient2, whose reply goes to the settings screen's logoutListener.
 */
package cn.belrotra.controller;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import cn.belrotra.network.ApiClient2;

class SettingsLogoutConfirmClickListener implements OnClickListener {

	final SettingsActivity activity;
	private final AlertDialog dialog;
	
	SettingsLogoutConfirmClickListener(SettingsActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		ApiClient2 apiClient = new ApiClient2();
		apiClient.requestText(activity, activity.logoutListener);
	}

}
