/*
 * A click closes the photo list activity.
 */
package cn.belrotra.controller;

import android.view.View;

class PhotoListFinishClickListener implements View.OnClickListener {
	final PhotoDetailsListActivity activity;

	PhotoListFinishClickListener(PhotoDetailsListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
