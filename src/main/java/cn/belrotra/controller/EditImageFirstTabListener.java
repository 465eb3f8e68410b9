/*
 * Tab handler that shows the tag list and hides the filter list. It swaps the button colors so the
 * tag button looks selected and the filter button unselected.
 */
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
        // This is the exact mirror of EditImageSecondTabListener, so both must be changed together
        // to keep the two tabs consistent.
        activity.tagRecyclerView.setVisibility(View.VISIBLE);
        activity.tagButton.setBackgroundColor(activity.getResources().getColor(R.color.btn_background_color));
        activity.tagButton.setTextColor(Color.WHITE);
        activity.filterRecyclerView.setVisibility(View.GONE);
        activity.filterButton.setBackgroundColor(Color.WHITE);
        activity.filterButton.setTextColor(activity.getResources().getColor(R.color.text_color));
    }
}
