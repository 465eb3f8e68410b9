/*
 * Passes the click to SupplementActivity.showPhotoChooser and keeps no state of its own.
 */
package cn.belrotra.controller;

import android.view.View;

/**
 * 头像点击事件
 * 
 */
class SupplementDelegateClickListener implements View.OnClickListener {

	final SupplementActivity activity;

	SupplementDelegateClickListener(SupplementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPhotoChooser();
	}

}
