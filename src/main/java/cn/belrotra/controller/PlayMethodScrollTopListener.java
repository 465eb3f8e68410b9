/*
 * Scrolls the play-method page back to the top and hides the go-to-top image, which
 * PlayMethodScrollBottomRunnable shows again.
 */
package cn.belrotra.controller;

import android.view.View;
import android.widget.ScrollView;

class PlayMethodScrollTopListener implements View.OnClickListener {
	final PlayMethodDetailsActivity activity;

	PlayMethodScrollTopListener(PlayMethodDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.scrollView.fullScroll(ScrollView.FOCUS_UP);
		activity.topImage.setVisibility(View.INVISIBLE);
	}

}
