/*
 * Closes OtherPeopleActivity by calling finish on it when the bound close button is clicked.
 */
package cn.belrotra.controller;

import android.view.View;

/**
 * 关闭按钮点击监听器。
 */
class OtherPeopleFinishClickListener implements View.OnClickListener {

	private final OtherPeopleActivity activity;

	OtherPeopleFinishClickListener(OtherPeopleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
