/*
 * Decides whether another user's page intercepts a touch by asking the fragment of the current tab
 * whether it is scrolled to the top.
 */
package cn.belrotra.controller;

import android.view.MotionEvent;

import cn.belrotra.view.TouchInterceptor;

/**
 * 他人主页拦截触摸屏幕事件。
 */
class OtherPeopleTouchListener implements TouchInterceptor {

	private final OtherPeopleActivity activity;

	OtherPeopleTouchListener(OtherPeopleActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onInterceptTouch(MotionEvent event) {
		boolean result = false;
		// Tabs 0, 1 and 2 map to the gallery, table and mark fragments; any other index gives
		// false.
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
		default:
			break;
		}
		return result;
	}

}
