/*
 * Calls activity.selectPlayMethodAge with the fixed value 3, the same path the 0 and 6 handlers
 * use.
 */
package cn.belrotra.controller;

import android.view.View;

class ScreenSelectThreeListener implements View.OnClickListener {
    final ScreenActivity activity;

    ScreenSelectThreeListener(ScreenActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
        activity.selectPlayMethodAge(3);
	}
}
