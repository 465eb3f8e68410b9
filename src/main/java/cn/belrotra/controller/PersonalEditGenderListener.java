/*
 * Applies a choice from the sex dialog by showing the chosen value and sending a profile update
 * that carries only that field.
 */
package cn.belrotra.controller;

import android.content.DialogInterface;

import cn.belrotra.model.BookDetail;

/**
 * 性别选择对话框的内容项点击事件监听
 */
class PersonalEditGenderListener implements DialogInterface.OnClickListener {

	private final PersonalEditAcitvity activity;

	PersonalEditGenderListener(PersonalEditAcitvity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			BookDetail userInfo = new BookDetail();
			// Index 0 means 男, and every other index, not just 1, means 女; exceptions from the
			// update call are printed and swallowed.
			if (which == 0) {
				this.activity.sexText.setText("男");
				userInfo.setIntro("男");
			} else {
				this.activity.sexText.setText("女");
				userInfo.setIntro("女");
			}
			this.activity.userEditApi.updateProfile(this.activity, userInfo, this.activity.saveCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
