/*
 * Calls reloadUserData on PersonalEditAcitvity whenever the save button is clicked.
 */
package cn.belrotra.controller;

import android.view.View;

/**
 * 保存按钮点击事件监听器。
 */
class PersonalEditSaveClickListener implements View.OnClickListener {

	private final PersonalEditAcitvity activity;

	PersonalEditSaveClickListener(PersonalEditAcitvity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.reloadUserData();
	}

}
