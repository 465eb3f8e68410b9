/*
 * Click handler that calls the filter screen's selectRecreationAge with the fixed value 6 on each
 * tap.
 */
package cn.belrotra.controller;

import android.view.View;
import android.view.View.OnClickListener;

class ScreenTab6ClickListener implements OnClickListener {

	final ScreenActivity activity;
	
	ScreenTab6ClickListener(ScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectRecreationAge(6);
	}

}
