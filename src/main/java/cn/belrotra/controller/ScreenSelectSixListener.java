/*
 * Calls activity.selectPlayMethodAge with the fixed value 6, the same path the 0 and 3 handlers
 * use.
 */
package cn.belrotra.controller;

import android.view.View;

class ScreenSelectSixListener implements View.OnClickListener {
    final ScreenActivity activity;

    ScreenSelectSixListener(ScreenActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
        activity.selectPlayMethodAge(6);
	}
}
