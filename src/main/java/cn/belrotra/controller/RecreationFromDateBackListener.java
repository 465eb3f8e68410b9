/*
 * Finishes RecreationFromDateActivity whenever the view this listener is set on is clicked.
 */
package cn.belrotra.controller;

import android.view.View;

class RecreationFromDateBackListener implements View.OnClickListener {
    final RecreationFromDateActivity activity;

    RecreationFromDateBackListener(RecreationFromDateActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
