/*
 * Finishes RegistActivity on click, behaving exactly like RegistBackListener.
 */
package cn.belrotra.controller;

import android.view.View;

class RegistCloseListener implements View.OnClickListener {
    final RegistActivity activity;

    RegistCloseListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		activity.finish();
	}
}
