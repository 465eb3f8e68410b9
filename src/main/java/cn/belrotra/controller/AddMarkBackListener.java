/*
 * Closes the owning AddMarkActivity by calling its finish method each time the view it is set on
 * is clicked.
 */
package cn.belrotra.controller;

import android.view.View;

/**
 * 点击返回
 */
class AddMarkBackListener implements View.OnClickListener {
    final AddMarkActivity activity;

    AddMarkBackListener(AddMarkActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
