/*
 * Pull-to-refresh handler for the marks list: stamps the current time as the last-updated label,
 * resets paging and reloads marks.
 */
package cn.belrotra.controller;

import android.text.format.DateUtils;
import android.widget.ListView;

class MarkDetailsRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView> {

    final UserMarkDetailsActivity activity;

    MarkDetailsRefreshListener(UserMarkDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {

        // FORMAT_SHOW_TIME makes the label show the time of day, formatted for the device locale.
        String label = DateUtils.formatDateTime(activity, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME);
        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Page 0 is where paging restarts; the load-more listener counts up from here.
        activity.page = 0;
        activity.loadMarks();
    }
}
