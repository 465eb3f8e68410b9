/*
 * Decides touch interception for PlayerActivity from the isAtTop result of the fragment for
 * currentTab. Tab 1 maps to tableFragment, 2 to markFragment and 3 to collectionFragment. Any
 * other tab value returns false.
 */
package cn.belrotra.controller;

import android.view.MotionEvent;

import cn.belrotra.view.TouchInterceptor;

class PlayerTouchListener implements TouchInterceptor {

	final PlayerActivity activity;
	
	PlayerTouchListener(PlayerActivity activity) {
		this.activity = activity;
	}
	
	// Lets the fragment of the current tab decide whether the touch is intercepted
	@Override
	public boolean onInterceptTouch(MotionEvent event) {
		boolean consumed = false;
		switch (activity.currentTab) {
			case 1:
				consumed = activity.tableFragment.isAtTop();
				break;
			case 2:
				consumed = activity.markFragment.isAtTop();
				break;
			case 3:
				consumed = activity.collectionFragment.isAtTop();
				break;
		}
		return consumed;
	}
}
