package cn.belrotra.controller;

import android.view.View;

class ViewSwitchClickListener implements View.OnClickListener {
	final PhotoDetailsActivity activity;

	ViewSwitchClickListener(PhotoDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// Switches to the send layout first, then refreshes the views to match it.
		activity.switchView( activity.sendLayout);
		activity.updateViews();
	}

}
