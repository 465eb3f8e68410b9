/*
 * Click handler that calls the filter screen's selectRecreationAge with the fixed value 0 on each
 * tap.
 */
package cn.belrotra.controller;

import android.view.View;
import android.view.View.OnClickListener;

class ScreenTab0ClickListener implements OnClickListener {

	final ScreenActivity activity;
	
	ScreenTab0ClickListener(ScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectRecreationAge(0);
	}

}
