/*
 * Finishes TagMainActivity when the close view is clicked; nothing is saved first.
 */
package cn.belrotra.controller;

import android.view.View;

/**
 * 关闭按钮点击事件
 * 
 */
class TagMainCloseClickListener implements View.OnClickListener {

	final TagMainActivity activity;

	TagMainCloseClickListener(TagMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
