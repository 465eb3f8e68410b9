/*
 * Finishes RegistActivity when the view this listener is set on is clicked, closing the
 * registration screen.
 */
package cn.belrotra.controller;

import android.view.View;

/**
 * 点击返回
 */
class RegistBackListener implements View.OnClickListener {
    final RegistActivity activity;

    RegistBackListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		activity.finish();
	}
}
