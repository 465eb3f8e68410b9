/*
 * Finishes the player activity whenever the attached view is clicked.
 */
package cn.belrotra.controller;

import android.view.View;

class PlayerFinishClickListener implements View.OnClickListener {

	final PlayerActivity activity;

	PlayerFinishClickListener(PlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		activity.finish();
	}
}
