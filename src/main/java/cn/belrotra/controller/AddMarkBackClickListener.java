/*
 * Click handler that forwards each tap to the add-mark screen's goToShare step, holding only that
 * screen as state.
 */
package cn.belrotra.controller;

import android.view.View;
import android.view.View.OnClickListener;

class AddMarkBackClickListener implements OnClickListener {

	final AddMarkActivity activity;
	
	AddMarkBackClickListener(AddMarkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goToShare();
	}

}
