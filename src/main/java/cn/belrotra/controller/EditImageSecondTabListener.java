package cn.belrotra.controller;

import android.graphics.Color;
import android.view.View;

import cn.belrotra.R;

class EditImageSecondTabListener implements View.OnClickListener {
    final EditImageActivity activity;

    EditImageSecondTabListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Mirrors the first-tab handler: shows the second panel, hides the first, and swaps the
        // highlight colors.
        activity.secondTabPanel.setVisibility(View.VISIBLE);
        activity.secondTabButton.setBackgroundColor(activity.getResources().getColor(R.color.btn_background_color));
        activity.secondTabButton.setTextColor(Color.WHITE);
        activity.firstTabPanel.setVisibility(View.GONE);
        activity.firstTabButton.setBackgroundColor(Color.WHITE);
        activity.firstTabButton.setTextColor(activity.getResources().getColor(R.color.text_color));
    }
}
