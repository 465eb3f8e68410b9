/*
 * Tab handler that shows the filter list and hides the tag list. It colors the filter button as
 * selected and resets the tag button to white.
 */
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
        // This is the exact mirror of EditImageFirstTabListener, so both must be changed together
        // to keep the two tabs consistent.
        activity.filterRecyclerView.setVisibility(View.VISIBLE);
        activity.filterButton.setBackgroundColor(activity.getResources().getColor(R.color.btn_background_color));
        activity.filterButton.setTextColor(Color.WHITE);
        activity.tagRecyclerView.setVisibility(View.GONE);
        activity.tagButton.setBackgroundColor(Color.WHITE);
        activity.tagButton.setTextColor(activity.getResources().getColor(R.color.text_color));
    }
}
