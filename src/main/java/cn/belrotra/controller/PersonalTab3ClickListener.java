/*
 * Shows tab 3 of PersonalActivity through showTab on each click.
 */
package cn.belrotra.controller;

import android.view.View;

/**
 * tab点击监听器。
 */
class PersonalTab3ClickListener implements View.OnClickListener {

	private final PersonalActivity activity;

	PersonalTab3ClickListener(PersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.showTab(3);
	}

}
