package cn.belrotra.controller;

import android.graphics.Color;
import android.view.View;

import cn.belrotra.R;

class EditImageFirstTabListener implements View.OnClickListener {
    final EditImageActivity activity;

    EditImageFirstTabListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shows the first panel and hides the second, swapping the button colors so only the
        // active tab is highlighted.
        activity.firstTabPanel.setVisibility(View.VISIBLE);
        activity.firstTabButton.setBackgroundColor(activity.getResources().getColor(R.color.btn_background_color));
        activity.firstTabButton.setTextColor(Color.WHITE);
        activity.secondTabPanel.setVisibility(View.GONE);
        activity.secondTabButton.setBackgroundColor(Color.WHITE);
        activity.secondTabButton.setTextColor(activity.getResources().getColor(R.color.text_color));
    }
}
