/*
 * Lets TagMainActivity intercept a touch only when the list in the current tab is scrolled to its
 * top.
 */
package cn.belrotra.controller;

import android.view.MotionEvent;

import cn.belrotra.view.TouchInterceptor;

/**
 * 滑动事件监听
 * 
 */
class TagMainTouchListener implements TouchInterceptor {

	final TagMainActivity activity;
	
	TagMainTouchListener(TagMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onInterceptTouch(MotionEvent event) {
		boolean flag = false;
		// A tabIndex other than 0 or 1 leaves flag false, so nothing is intercepted.
		switch (activity.tabIndex) {
		case 0:
			flag = activity.galleryFragment.isAtTop();
			break;
		case 1:
			flag = activity.tableFragment.isAtTop();
			break;
		}
		return flag;
	}

}
