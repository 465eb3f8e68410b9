/*
 * Starts ChangeNameActivity for a result and passes it the nickname currently shown, so that name
 * can be edited.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

/**
 * 修改昵称点击事件监听器。
 */
class PersonalEditChangeNameClickListener implements View.OnClickListener {

	private final PersonalEditAcitvity activity;

	PersonalEditChangeNameClickListener(PersonalEditAcitvity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, ChangeNameActivity.class);
		intent.putExtra("name", this.activity.nicknameText.getText().toString());
		// Request code 10010 identifies this result when it comes back to the activity.
		this.activity.startActivityForResult(intent, 10010);
	}

}
