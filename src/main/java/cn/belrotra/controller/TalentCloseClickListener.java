/*
 * Finishes TalentCommendedActivity when the close view is clicked.
 */
package cn.belrotra.controller;

import android.view.View;

/**
 * 关闭按钮点击事件
 * 
 */
class TalentCloseClickListener implements View.OnClickListener {

	final TalentCommendedActivity activity;

	TalentCloseClickListener(TalentCommendedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
