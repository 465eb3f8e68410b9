/*
 * Passes the click to TagMainActivity.showChooseDialog and keeps no state of its own.
 */
package cn.belrotra.controller;

import android.view.View;

/**
 * 点击action time事件
 * 
 */
class TagMainActionClickListener implements View.OnClickListener {

	final TagMainActivity activity;
	
	TagMainActionClickListener(TagMainActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.showChooseDialog();
	}
}
