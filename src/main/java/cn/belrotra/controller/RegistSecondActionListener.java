/*
 * Calls RegistActivity.submitRegist on every click, leaving all checks to the activity.
 */
package cn.belrotra.controller;

import android.view.View;

class RegistSecondActionListener implements View.OnClickListener {
    final RegistActivity activity;

    RegistSecondActionListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		activity.submitRegist();
	}
}
