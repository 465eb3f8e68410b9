/*
 * Toggles entry 1 of activity.dayFlags on each click and restyles weekdayButton to match: pressed
 * background and pressed text color when the flag is set, normal ones when it is cleared.
 */
package cn.belrotra.controller;

import android.view.View;

import cn.belrotra.R;

class ScreenDateToggleListener implements View.OnClickListener{
    final ScreenActivity activity;

    ScreenDateToggleListener(ScreenActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
        // 判断当前的选择状态
        if (activity.dayFlags[1]) {
            activity.dayFlags[1] = false;
            activity.weekdayButton.setBackgroundResource(R.drawable.screen_date_btn_background_normal);
            activity.weekdayButton.setTextColor(activity.getResources().getColor(R.color.text_color));
        } else {
            activity.dayFlags[1] = true;
            activity.weekdayButton.setBackgroundResource(R.drawable.screen_date_btn_background_press);
            activity.weekdayButton.setTextColor(activity.getResources().getColor(R.color.main_bottom_text_color_press));
        }
	}
}
