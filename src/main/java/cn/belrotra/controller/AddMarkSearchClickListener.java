/*
 * Starts NormalMarkSearchActivity for a result with request code 1005. AddMarkActivity's result
 * handling must check that same code to tell this reply apart.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

/**
 * 搜索事件
 * 
 */
class AddMarkSearchClickListener implements View.OnClickListener {

	final AddMarkActivity activity;

	AddMarkSearchClickListener(AddMarkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity, NormalMarkSearchActivity.class);
		activity.startActivityForResult(i, 1005);
	}

}
