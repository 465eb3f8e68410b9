/*
 * Finishes the owning RecreationDetailsActivity whenever the view this listener is set on is
 * clicked.
 */
package cn.belrotra.controller;

import android.view.View;

/**
 * 点击返回
 */
class RecreationDetailsBackListener implements View.OnClickListener {
    final RecreationDetailsActivity activity;

    RecreationDetailsBackListener(RecreationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
