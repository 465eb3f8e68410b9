/*
 * Tracks whether the article list sits at its very top and stores the answer in isLoading.
 * OfficialMainTouchInterceptor returns that flag for each touch.
 */
package cn.belrotra.controller;

import android.widget.AbsListView;

class OfficialMainScrollListener implements AbsListView.OnScrollListener {

    final OfficialMainActivity activity;

    OfficialMainScrollListener(OfficialMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    // Flags whether the list is scrolled all the way to its top
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // At the top means the first row is visible and its top is not above the padding. For
        // example, with padding 8, a row top of 8 counts and 5 does not. An empty list never
        // counts.
        if (this.activity.listView.getChildCount() <= 0 || firstVisibleItem != 0 || this.activity.listView.getChildAt(0).getTop() < this.activity.listView.getPaddingTop()) {
            this.activity.isLoading = false;
        } else {
            this.activity.isLoading = true;
        }
    }
}
