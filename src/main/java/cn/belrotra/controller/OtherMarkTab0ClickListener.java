/*
 * Switches OtherMarkMainActivity to tab 0 through its static switchTab helper on each click.
 */
package cn.belrotra.controller;

import android.view.View;

class OtherMarkTab0ClickListener implements View.OnClickListener {

	private final OtherMarkMainActivity activity;

	OtherMarkTab0ClickListener(OtherMarkMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		OtherMarkMainActivity.switchTab(this.activity, 0);
	}

}
