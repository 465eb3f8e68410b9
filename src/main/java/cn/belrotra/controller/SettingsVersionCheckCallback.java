/*
 * Handles the version check reply. Failure shows a retry toast. Success parses the reply into a
 * UserInfo whose token is compared as a version string.
 */
package cn.belrotra.controller;

import android.widget.Toast;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.UserInfo;
import cn.belrotra.util.CommonUtils;
import cn.belrotra.util.ResponseParser;

class SettingsVersionCheckCallback implements StringCallback {

	final SettingsActivity activity;
	
	SettingsVersionCheckCallback(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(String info) {
		Toast.makeText(activity, "检查更新失败，请稍后重试", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String info) {
		UserInfo user = ResponseParser.parseVersionInfo(info);
		// The update dialog shows only when a token is present and differs from V plus the local
		// version name. For example, token V1.2 with local name 1.2 shows nothing, while V1.3
		// shows the dialog.
		if(user.getToken() != null && !user.getToken().equals("V" + CommonUtils.getVersionName(activity))){
			activity.showUpdateDialog();
		}
	}

}
