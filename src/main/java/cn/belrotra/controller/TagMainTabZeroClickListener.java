/*
 * Switches TagMainActivity to tab 0, which TagMainTouchListener pairs with galleryFragment.
 */
package cn.belrotra.controller;

import android.view.View;

/**
 * 展示展厅点击事件
 * 
 */
class TagMainTabZeroClickListener implements View.OnClickListener {

	final TagMainActivity activity;

	TagMainTabZeroClickListener(TagMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showTab(0);
	}

}
