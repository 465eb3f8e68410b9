/*
 * Click handler that calls the filter screen's selectRecreationAge with the fixed value 3 on each
 * tap.
 */
package cn.belrotra.controller;

import android.view.View;
import android.view.View.OnClickListener;

class ScreenTab3ClickListener implements OnClickListener {

	final ScreenActivity activity;
	
	ScreenTab3ClickListener(ScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectRecreationAge(3);
	}

}
