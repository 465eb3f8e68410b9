/*
 * Closes PersonalActivity by calling finish when the close button is clicked.
 */
package cn.belrotra.controller;

import android.view.View;

/**
 * 关闭按钮点击监听器。
 */
class PersonalFinishClickListener implements View.OnClickListener {

	private final PersonalActivity activity;

	PersonalFinishClickListener(PersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
