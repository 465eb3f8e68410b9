/*
 * Shows tab 1 of PersonalActivity through showTab on each click.
 */
package cn.belrotra.controller;

import android.view.View;

/**
 * 我的主页中tab的点击事件监听器。
 */
class PersonalTab1ClickListener implements View.OnClickListener {

	private final PersonalActivity activity;

	PersonalTab1ClickListener(PersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.showTab(1);
	}

}
