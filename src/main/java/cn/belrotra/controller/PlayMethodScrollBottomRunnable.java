/*
 * Scrolls the play-method page to the bottom and shows the go-to-top image. It is the counterpart
 * of PlayMethodScrollTopListener.
 */
package cn.belrotra.controller;

import android.view.View;
import android.widget.ScrollView;

class PlayMethodScrollBottomRunnable implements Runnable {
	final PlayMethodDetailsActivity activity;

	PlayMethodScrollBottomRunnable(PlayMethodDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
		activity.topImage.setVisibility(View.VISIBLE);
	}

}
