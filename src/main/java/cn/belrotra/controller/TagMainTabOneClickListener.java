/*
 * Switches TagMainActivity to tab 1, which TagMainTouchListener pairs with tableFragment.
 */
package cn.belrotra.controller;

import android.view.View;

/**
 * 展示列表点击事件
 * 
 */
class TagMainTabOneClickListener implements View.OnClickListener {

	final TagMainActivity activity;

	TagMainTabOneClickListener(TagMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showTab(1);
	}

}
