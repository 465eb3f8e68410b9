/*
 * Click handler that selects recreation tab 1 on the filter screen by calling selectRecreationTab
 * with index 1.
 */
package cn.belrotra.controller;

import android.view.View;
import android.view.View.OnClickListener;

class ScreenOption1ClickListener implements OnClickListener {

	final ScreenActivity activity;
	
	ScreenOption1ClickListener(ScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectRecreationTab(1);
	}

}
