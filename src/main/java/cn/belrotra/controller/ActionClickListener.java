/*
 * Forwards a click on the attached view to the details activity, which then opens its share
 * dialog.
 */
package cn.belrotra.controller;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

	final PlayMethodDetailsActivity activity;

	ActionClickListener(PlayMethodDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		activity.showShareDialog();
	}
}
