/*
 * Lets the official tag page decide whether to intercept a touch by asking the fragment of the
 * current tab whether it is scrolled to the top.
 */
package cn.belrotra.controller;

import android.view.MotionEvent;

import cn.belrotra.view.TouchInterceptor;

/**
 * 官方标签页面拦截触摸屏幕事件。
 */
class OfficialMarkTouchListener implements TouchInterceptor {

	private final OfficialMarkMainActivity activity;

	OfficialMarkTouchListener(OfficialMarkMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onInterceptTouch(MotionEvent event) {
		boolean result = false;
		// Tab 0 is the gallery and tab 1 the collection; any other tab index yields false.
		switch (this.activity.currentTab) {
		case 0:
			result = this.activity.galleryFragment.isAtTop();
			break;
		case 1:
			result = this.activity.collectionFragment.isAtTop();
			break;
		default:
			break;
		}
		return result;
	}

}
