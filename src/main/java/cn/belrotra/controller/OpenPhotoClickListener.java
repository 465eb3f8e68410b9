/*
 * Clicking the photo opens the activity's delete dialog.
 */
package cn.belrotra.controller;

import android.view.View;

class OpenPhotoClickListener implements View.OnClickListener {
	final PhotoDetailsActivity activity;

	OpenPhotoClickListener(PhotoDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.showDeleteDialog();
	}

}
