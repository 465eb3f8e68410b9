/*
 * Click handler that calls the filter screen's selectPlayMethodAge with the fixed value 9 on each
 * tap, holding no other state.
 */
package cn.belrotra.controller;

import android.view.View;
import android.view.View.OnClickListener;

class ScreenOption9ClickListener implements OnClickListener {

	final ScreenActivity activity;
	
	ScreenOption9ClickListener(ScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectPlayMethodAge(9);
	}

}
