/*
 * Scrolls the photo detail page to its bottom.
 */
package cn.belrotra.controller;

import android.widget.ScrollView;

class ScrollToBottomRunnable implements Runnable {
	final PhotoDetailsActivity activity;

	ScrollToBottomRunnable(PhotoDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
	}
}
