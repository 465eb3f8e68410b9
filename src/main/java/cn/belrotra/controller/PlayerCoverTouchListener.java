/*
 * Passes every touch on the attached view to the activity's gesture detector and returns its
 * result, so the gesture listener decides whether the touch is consumed.
 */
package cn.belrotra.controller;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class PlayerCoverTouchListener implements View.OnTouchListener {
    
	final PlayerCoverActivity activity;
	
	PlayerCoverTouchListener(PlayerCoverActivity activity) {
        this.activity = activity;
	}
	    
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		return activity.gestureDetector.onTouchEvent(arg1);
	}
	
}
