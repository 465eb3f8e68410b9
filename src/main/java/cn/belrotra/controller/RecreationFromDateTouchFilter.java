package cn.belrotra.controller;

import android.view.MotionEvent;

import cn.belrotra.view.TouchCondition;

class RecreationFromDateTouchFilter implements TouchCondition {
    final RecreationFromDateActivity activity;

    RecreationFromDateTouchFilter(RecreationFromDateActivity activity) {
        this.activity = activity;
    }

    /**
     * Reports top only while the scroll listener has set loading.
     */
    @Override
	public boolean isAtTop(MotionEvent event) {
		return activity.loading;
	}
}
