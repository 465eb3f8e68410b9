/*
 * Shows the activity's topView while the watched view has focus. When focus is lost, topView
 * becomes invisible but still takes up its space.
 */
package cn.belrotra.controller;

import android.view.View;

import cn.belrotra.view.OnFocusChangeListener;

class RecreationFocusListener implements OnFocusChangeListener {
	final RecreationDetailsActivity activity;
	
	RecreationFocusListener(RecreationDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View paramView, boolean paramBoolean) {
		if (paramBoolean) {
			activity.topView.setVisibility(View.VISIBLE);
		} else {
			activity.topView.setVisibility(View.INVISIBLE);
		}
	}
}
