package cn.belrotra.controller;

import android.view.MotionEvent;

import cn.belrotra.view.TouchInterceptor;

class PlayerMainTouchListener implements TouchInterceptor {

	final PlayerMainActivity activity;
	
	PlayerMainTouchListener(PlayerMainActivity activity) {
		this.activity = activity;
	}
	
	// Lets the fragment of the current tab decide whether the touch is intercepted
	@Override
	public boolean onInterceptTouch(MotionEvent event) {
		boolean consumed = false;
		// Only tabs 1 and 2 exist here; any other value never intercepts, and each fragment's
		// isAtTop decides.
		switch (activity.currentTab) {
			case 1:
				consumed = activity.tableFragment.isAtTop();
				break;
			case 2:
				consumed = activity.markFragment.isAtTop();
				break;
		}
		return consumed;
	}
}
