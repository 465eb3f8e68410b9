/*
 * Shows tab 1 of OtherPeopleActivity through showTab on each click of the bound button.
 */
package cn.belrotra.controller;

import android.view.View;

/**
 * 他人主页tab按钮的点击事件监听器。
 */
class OtherPeopleTab1ClickListener implements View.OnClickListener {

	private final OtherPeopleActivity activity;

	OtherPeopleTab1ClickListener(OtherPeopleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.showTab(1);
	}

}
