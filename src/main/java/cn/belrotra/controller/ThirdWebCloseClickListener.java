/*
 * Finishes ThirdWebActivity when the close view is clicked.
 */
package cn.belrotra.controller;

import android.view.View;

/**
 * 关闭点击事件
 * 
 */
class ThirdWebCloseClickListener implements View.OnClickListener {

	final ThirdWebActivity activity;

	ThirdWebCloseClickListener(ThirdWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
