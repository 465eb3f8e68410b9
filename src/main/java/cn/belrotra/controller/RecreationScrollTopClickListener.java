/*
 * Scrolls the details ScrollView to its top and makes topView invisible, the same state
 * RecreationFocusListener sets when focus is lost.
 */
package cn.belrotra.controller;

import android.view.View;
import android.widget.ScrollView;

class RecreationScrollTopClickListener implements View.OnClickListener {

	final RecreationDetailsActivity activity;
	
	RecreationScrollTopClickListener(RecreationDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.scrollView.fullScroll(ScrollView.FOCUS_UP);
		activity.topView.setVisibility(View.INVISIBLE);
	}

}
