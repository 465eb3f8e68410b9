/*
 * Opens the password change screen by starting ModifyPwdActivity from settings. The handler keeps
 * no state beyond the activity reference.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class SettingsModifyPwdClickListener implements OnClickListener {

	final SettingsActivity activity;
	
	SettingsModifyPwdClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 跳转到修改密码的页面
		Intent intent = new Intent(activity, ModifyPwdActivity.class);
		activity.startActivity(intent);
	}

}
