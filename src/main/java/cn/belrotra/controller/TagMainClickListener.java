/*
 * Opens the tag main screen for the photo's topic, passing its tid as the "tid" extra.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

class TagMainClickListener implements View.OnClickListener {
	final PhotoDetailsActivity activity;

	TagMainClickListener(PhotoDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				TagMainActivity.class);
		intent.putExtra("tid", activity.photoDetail.getTopic().getTid());
		activity.startActivity(intent);
	}

}
