/*
 * Ties the go-to-top image to focus: visible while the watched view has focus, otherwise invisible
 * so it keeps its space.
 */
package cn.belrotra.controller;

import android.view.View;

import cn.belrotra.view.OnFocusChangeListener;

class PlayMethodFocusListener implements OnFocusChangeListener {
	final PlayMethodDetailsActivity activity;

	PlayMethodFocusListener(PlayMethodDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.topImage.setVisibility(View.VISIBLE);
		} else {
			activity.topImage.setVisibility(View.INVISIBLE);
		}
	}

}
