package cn.belrotra.view;

import android.view.MotionEvent;

/** Asked by {@link MyScrollerLayout} whether it may take a downward drag back from the content (true when the list is at its top). */
public interface TouchInterceptor {
	boolean onInterceptTouch(MotionEvent event);
}
