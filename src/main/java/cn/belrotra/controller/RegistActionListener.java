/*
 * Calls RegistActivity.requestCode on every click, adding no checks of its own.
 */
package cn.belrotra.controller;

import android.view.View;

class RegistActionListener implements View.OnClickListener {
    final RegistActivity activity;

    RegistActionListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		activity.requestCode();
	}
}
