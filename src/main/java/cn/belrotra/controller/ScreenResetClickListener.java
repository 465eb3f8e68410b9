/*
 * Click handler that passes each tap straight to the filter screen's submitFilter method, holding
 * no state of its own.
 */
package cn.belrotra.controller;

import android.view.View;
import android.view.View.OnClickListener;

class ScreenResetClickListener implements OnClickListener {

	final ScreenActivity activity;
	
	ScreenResetClickListener(ScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitFilter();
	}

}
