/*
 * Closes OtherMarkMainActivity by calling finish on it when the bound close button is clicked.
 */
package cn.belrotra.controller;

import android.view.View;

/**
 * 关闭按钮点击事件监听器。
 */
class OtherMarkFinishClickListener implements View.OnClickListener {

	private final OtherMarkMainActivity activity;

	OtherMarkFinishClickListener(OtherMarkMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
