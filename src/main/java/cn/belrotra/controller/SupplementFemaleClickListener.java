/*
 * Sets SupplementActivity's sex to 1, the value SupplementInfoCallback also picks for any intro
 * other than 男.
 */
package cn.belrotra.controller;

import android.view.View;

/**
 * 女性点击事件
 * 
 */
class SupplementFemaleClickListener implements View.OnClickListener {

	final SupplementActivity activity;

	SupplementFemaleClickListener(SupplementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setSex(1);
	}

}
