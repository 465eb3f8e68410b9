/*
 * Calls activity.selectPlayMethodAge with the fixed value 0, the same path the 3 and 6 handlers
 * use.
 */
package cn.belrotra.controller;

import android.view.View;

class ScreenSelectZeroListener implements View.OnClickListener {
    final ScreenActivity activity;

    ScreenSelectZeroListener(ScreenActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
        activity.selectPlayMethodAge(0);
	}
}
