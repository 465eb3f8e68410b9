/*
 * Turns gestures on the player cover into navigation. Only a fling whose vertical travel exceeds
 * 50 pixels does anything, and it opens a profile screen for activity.entity. Every callback
 * returns false, so no gesture is reported as consumed.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;

class PlayerCoverGestureListener implements GestureDetector.OnGestureListener {
    
	final PlayerCoverActivity activity;
	
	PlayerCoverGestureListener(PlayerCoverActivity activity) {
		this.activity = activity;
	}
	    
	@Override
	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	// A vertical fling opens the own profile or another player's page
	@Override
	public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1,
			float f, float f1) {
		// Only vertical distance counts. For example, a start y of 400 and an end y of 320 gives
		// -80, whose absolute value 80 passes the threshold; horizontal motion is ignored.
		float deltaY = motionevent1.getY() - motionevent.getY();
		if(Math.abs(deltaY) > 50) {
			// The uid stored in the "user" preferences is matched against the entity's title. A
			// match opens PlayerActivity, otherwise PlayerMainActivity opens; both receive the
			// entity.
			String nid = activity.getSharedPreferences("user", 0).getString("uid", "");
			if(nid.equals(activity.entity.getTitle())) {
				Intent intent = new Intent(activity, PlayerActivity.class);
		    	intent.putExtra("entity", activity.entity);
		    	activity.startActivity(intent);
			} else {
				Intent intent = new Intent(activity, PlayerMainActivity.class);
		    	intent.putExtra("entity", activity.entity);
		    	activity.startActivity(intent);
			}
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent arg0) {
	}

	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}
	
}
