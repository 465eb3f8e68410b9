/*
 * Sets SupplementActivity's sex to 0, the value SupplementInfoCallback picks when the stored intro
 * is exactly 男.
 */
package cn.belrotra.controller;

import android.view.View;

/**
 * 选择性别点击事件
 * 
 */
class SupplementMaleClickListener implements View.OnClickListener {

	final SupplementActivity activity;

	SupplementMaleClickListener(SupplementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setSex(0);
	}

}
