/*
 * A click shows or hides the photo's tag info through the activity.
 */
package cn.belrotra.controller;

import android.view.View;

class ToggleInfoClickListener implements View.OnClickListener {
	final PhotoDetailsActivity activity;

	ToggleInfoClickListener(PhotoDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.toggleTags();
	}

}
