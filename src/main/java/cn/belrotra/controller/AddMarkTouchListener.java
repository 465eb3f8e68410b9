/*
 * Passes only finger-lift touches to AddMarkActivity.onTouchPoint. It returns true for every
 * event, so the view consumes the whole gesture, including down and move events.
 */
package cn.belrotra.controller;

import android.view.MotionEvent;
import android.view.View;

class AddMarkTouchListener implements View.OnTouchListener {

	final AddMarkActivity activity;
	
	
	AddMarkTouchListener(AddMarkActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch(event.getAction()){
		case MotionEvent.ACTION_UP:activity.onTouchPoint(event);break;
		}
		return true;
	}

}
