/*
 * Checks the nickname, then starts the profile submit. The icon is uploaded first only when its
 * file exists; otherwise the profile is submitted directly.
 */
package cn.belrotra.controller;

import android.view.View;
import android.widget.Toast;

import java.io.File;

import cn.belrotra.util.LoadingDialogHelper;

/**
 * 提交用户信息点击事件
 * 
 */
class SupplementSubmitClickListener implements View.OnClickListener {

	final SupplementActivity activity;

	SupplementSubmitClickListener(SupplementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String author = activity.nameEdit.getText().toString().trim();
		// A nickname of only spaces trims to empty and is rejected with a toast.
		if (!"".equals(author) && author != null) {
			LoadingDialogHelper.showLoading(activity);
			// The loading dialog is shown before either path is taken. iconUri must be non-null at
			// this point.
			File file = new File(activity.iconUri.getPath());
			if (file.exists()) {
				activity.uploadIcon();
			} else {
				activity.submitProfile();
			}
		} else {
			Toast.makeText(activity, "昵称不能为空！", Toast.LENGTH_SHORT).show();
		}
	}

}
