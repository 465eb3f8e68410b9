/*
 * Starts a version check from settings by reporting the platform name and the app's version code
 * through configApi. updateListener receives the reply.
 */
package cn.belrotra.controller;

import android.view.View;
import android.view.View.OnClickListener;

import cn.belrotra.DataApplication;

class SettingsShareClickListener implements OnClickListener {

	final SettingsActivity activity;
	
	SettingsShareClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 查看版本号
		try {
			// Any exception is only printed, so a failed call leaves the screen unchanged.
			activity.configApi.reportEquipment(activity, "android",
					DataApplication.versionCode + "", activity.updateListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
