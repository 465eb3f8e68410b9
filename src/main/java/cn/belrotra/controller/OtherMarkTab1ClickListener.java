/*
 * Switches OtherMarkMainActivity to tab 1 through its static switchTab helper on each click.
 */
package cn.belrotra.controller;

import android.view.View;

class OtherMarkTab1ClickListener implements View.OnClickListener {

	private final OtherMarkMainActivity activity;

	OtherMarkTab1ClickListener(OtherMarkMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		OtherMarkMainActivity.switchTab(this.activity, 1);
	}

}
