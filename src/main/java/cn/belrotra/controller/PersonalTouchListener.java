/*
 * Decides whether the personal page intercepts a touch by asking the fragment of the current tab
 * whether it is scrolled to the top.
 */
package cn.belrotra.controller;

import android.view.MotionEvent;

import cn.belrotra.view.TouchInterceptor;

/**
 * 个人主页拦截触摸屏幕事件。
 */
class PersonalTouchListener implements TouchInterceptor {

	private final PersonalActivity activity;

	PersonalTouchListener(PersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onInterceptTouch(MotionEvent event) {
		boolean result = false;
		// Tabs 0 to 3 map to the gallery, table, mark and collection fragments; any other index
		// returns false.
		switch (this.activity.currentTab) {
		case 0:
			result = this.activity.galleryFragment.isAtTop();
			break;
		case 1:
			result = this.activity.tableFragment.isAtTop();
			break;
		case 2:
			result = this.activity.markFragment.isAtTop();
			break;
		case 3:
			result = this.activity.collectionFragment.isAtTop();
			break;
		default:
			break;
		}
		return result;
	}

}
