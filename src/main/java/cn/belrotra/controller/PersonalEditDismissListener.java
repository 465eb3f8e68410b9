/*
 * Saves the birthday when the date dialog closes by sending a profile update that carries only the
 * birthday text.
 */
package cn.belrotra.controller;

import android.content.DialogInterface;

import cn.belrotra.model.BookDetail;

/**
 * 日期选择关闭监听器。
 */
class PersonalEditDismissListener implements DialogInterface.OnDismissListener {

	private final PersonalEditAcitvity activity;

	PersonalEditDismissListener(PersonalEditAcitvity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		try {
			// The text is sent on every dismissal, also when the dialog closes without a new date;
			// any exception is only printed.
			BookDetail userInfo = new BookDetail();
			userInfo.setPublisher(this.activity.birthdayText.getText().toString());
			this.activity.userEditApi.updateProfile(this.activity, userInfo, this.activity.saveCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
