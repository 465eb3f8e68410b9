/*
 * Opens the sex picker of PersonalEditAcitvity through showSexPicker on each click of the bound
 * view.
 */
package cn.belrotra.controller;

import android.view.View;

/**
 * 点击选择性别。
 */
class PersonalEditAvatarClickListener implements View.OnClickListener {

	private final PersonalEditAcitvity activity;

	PersonalEditAvatarClickListener(PersonalEditAcitvity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.showSexPicker();
	}

}
