/*
 * Records in the fragment's atTop flag whether the touched view is scrolled to its very top,
 * checking only on move events.
 */
package cn.belrotra.controller.fragment.personal;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class MarkScrollTouchListener implements View.OnTouchListener {

	final MarkFragment fragment;

	MarkScrollTouchListener(MarkFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE: {
				if (view.getScrollY() == 0) {
					fragment.atTop = true;
				} else {
					fragment.atTop = false;
				}
			}
			break;
		}
		// Returning false leaves the touch unconsumed, so the view still scrolls and handles
		// clicks itself.
		return false;
	}
}
