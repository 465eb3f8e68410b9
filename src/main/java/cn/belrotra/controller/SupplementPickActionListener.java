/*
 * Passes the click to SupplementActivity.showDatePicker and keeps no state of its own.
 */
package cn.belrotra.controller;

import android.view.View;

/**
 * 选择生日点击事件
 * 
 */
class SupplementPickActionListener implements View.OnClickListener {

	final SupplementActivity activity;

	SupplementPickActionListener(SupplementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDatePicker();
	}

}
