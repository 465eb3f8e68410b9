package cn.belrotra.controller;

import android.view.View;

class ViewSwitchClickListener implements View.OnClickListener {
	final PhotoDetailsActivity activity;

	ViewSwitchClickListener(PhotoDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// Renders the image layout to a file first, then starts sharing.
		activity.captureAndShare(activity.imageLayout);
		activity.share();
	}

}
