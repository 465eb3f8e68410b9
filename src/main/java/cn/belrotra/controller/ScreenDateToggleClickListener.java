/*
 * Flips the first day-filter flag on the filter screen each time the weekend button is tapped, and
 * restyles that button to match.
 */
package cn.belrotra.controller;

import android.view.View;
import android.view.View.OnClickListener;

import cn.belrotra.R;

class ScreenDateToggleClickListener implements OnClickListener {

	final ScreenActivity activity;
	
	ScreenDateToggleClickListener(ScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// When dayFlags[0] is true, the tap clears it and restores the normal background and text
		// colour. When it is false, the tap sets it and draws the pressed look, so the flag and
		// the button stay in step.
		if (activity.dayFlags[0]) {
			activity.dayFlags[0] = false;
			activity.weekendButton
					.setBackgroundResource(R.drawable.screen_date_btn_background_normal);
			activity.weekendButton.setTextColor(activity.getResources().getColor(
					R.color.text_color));
		} else {
			activity.dayFlags[0] = true;
			activity.weekendButton
					.setBackgroundResource(R.drawable.screen_date_btn_background_press);
			activity.weekendButton.setTextColor(activity.getResources().getColor(
					R.color.main_bottom_text_color_press));
		}
	}

}
