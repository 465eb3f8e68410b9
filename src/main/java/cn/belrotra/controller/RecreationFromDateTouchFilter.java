/*
 * Intercepts touches exactly while activity.loading is true, a flag
 * RecreationFromDateScrollListener sets whenever the list is scrolled to its top.
 */
package cn.belrotra.controller;

import android.view.MotionEvent;

import cn.belrotra.view.TouchInterceptor;

class RecreationFromDateTouchFilter implements TouchInterceptor {
    final RecreationFromDateActivity activity;

    RecreationFromDateTouchFilter(RecreationFromDateActivity activity) {
        this.activity = activity;
    }

    @Override
	public boolean onInterceptTouch(MotionEvent event) {
		return activity.loading;
	}
}
