/*
 * Opens PersonalEditAcitvity from PersonalActivity when the edit entry is clicked, with no extras
 * and no result expected.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

/**
 * 编辑个人资料的点击事件监听器。
 */
class PersonalEditOpenClickListener implements View.OnClickListener {

	private final PersonalActivity activity;

	PersonalEditOpenClickListener(PersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, PersonalEditAcitvity.class);
		this.activity.startActivity(intent);
	}

}
