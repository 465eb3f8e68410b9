/*
 * A click closes the photo detail activity.
 */
package cn.belrotra.controller;

import android.view.View;

class PhotoFinishClickListener implements View.OnClickListener {
	final PhotoDetailsActivity activity;

	PhotoFinishClickListener(PhotoDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
