/*
 * Click handler that selects recreation tab 0 on the filter screen by calling selectRecreationTab
 * with index 0.
 */
package cn.belrotra.controller;

import android.view.View;
import android.view.View.OnClickListener;

class ScreenOption0ClickListener implements OnClickListener {

	final ScreenActivity activity;
	
	ScreenOption0ClickListener(ScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectRecreationTab(0);
	}

}
