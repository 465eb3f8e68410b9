/*
 * Shows tab 2 of PersonalActivity through showTab on each click.
 */
package cn.belrotra.controller;

import android.view.View;

/**
 * 我的主页中tab的点击事件监听器。
 */
class PersonalTab2ClickListener implements View.OnClickListener {

	private final PersonalActivity activity;

	PersonalTab2ClickListener(PersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.showTab(2);
	}

}
