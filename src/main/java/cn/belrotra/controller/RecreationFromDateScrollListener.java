/*
 * Keeps activity.loading true only while the list is scrolled to its very top;
 * RecreationFromDateTouchFilter returns that flag to intercept touches.
 */
package cn.belrotra.controller;

import android.widget.AbsListView;

class RecreationFromDateScrollListener implements AbsListView.OnScrollListener {
    final RecreationFromDateActivity activity;

    RecreationFromDateScrollListener(RecreationFromDateActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {
		// At the top means row 0 is shown with its top at or below the top padding; a list with no
		// children counts as not at the top.
		if (activity.recreationList.getChildCount() > 0
				&& firstVisibleItem == 0
				&& activity.recreationList.getChildAt(0).getTop() >= activity.recreationList.getPaddingTop()) {
			activity.loading = true;
		} else {
			activity.loading = false;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {
	}
}
