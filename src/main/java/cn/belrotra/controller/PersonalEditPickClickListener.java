/*
 * Opens the birthday date picker of PersonalEditAcitvity through showBirthdayPicker on each click.
 */
package cn.belrotra.controller;

import android.view.View;

/**
 * 点击选择日期对话框
 */
class PersonalEditPickClickListener implements View.OnClickListener {

	private final PersonalEditAcitvity activity;

	PersonalEditPickClickListener(PersonalEditAcitvity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.showBirthdayPicker();
	}

}
