/*
 * Confirm handler for a settings dialog that dismisses the dialog and then starts DownLoadService.
 * Unlike the update confirm handler, it starts the service without checking the network type
 * first.
 */
package cn.belrotra.controller;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.belrotra.controller.service.DownLoadService;

class SettingsDownloadConfirmClickListener implements OnClickListener {

	final SettingsActivity activity;
	private final AlertDialog dialog;
	
	SettingsDownloadConfirmClickListener(SettingsActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(activity, DownLoadService.class);
		activity.startService(intent);
	}

}
