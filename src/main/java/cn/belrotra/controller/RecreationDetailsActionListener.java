/*
 * Forwards every click to RecreationDetailsActivity.share, adding no checks or state of its own.
 */
package cn.belrotra.controller;

import android.view.View;

class RecreationDetailsActionListener implements View.OnClickListener {
    final RecreationDetailsActivity activity;

    RecreationDetailsActionListener(RecreationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		activity.share();
	}
}
