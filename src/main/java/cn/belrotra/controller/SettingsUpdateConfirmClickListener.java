/*
 * Confirm handler for the update dialog. It closes the dialog and then either starts the download
 * or shows the dialog from showWifiDialog.
 */
package cn.belrotra.controller;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.belrotra.controller.service.DownLoadService;
import cn.belrotra.util.CommonUtils;

class SettingsUpdateConfirmClickListener implements OnClickListener {

	final SettingsActivity activity;
	private final AlertDialog dialog;
	
	SettingsUpdateConfirmClickListener(SettingsActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// Only a network type of exactly 1 starts DownLoadService at once. Any other value routes
		// to showWifiDialog instead.
		if(CommonUtils.getNetworkType(activity) != 1){
			activity.showWifiDialog();
		}else{
			Intent intent = new Intent(activity, DownLoadService.class);
			activity.startService(intent);
		}
	}

}
