/*
 * Opens the avatar source picker of PersonalEditAcitvity through showAvatarPicker on each click.
 */
package cn.belrotra.controller;

import android.view.View;

/**
 * 点击头像选择拍照或相册。
 */
class PersonalEditSecondClickListener implements View.OnClickListener {

	private final PersonalEditAcitvity activity;

	PersonalEditSecondClickListener(PersonalEditAcitvity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.showAvatarPicker();
	}

}
