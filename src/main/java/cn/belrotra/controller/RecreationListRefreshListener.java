/*
 * Pull-to-refresh handler that stamps the loading layout with the current time as its last-updated
 * label, then resets to page 0 and requests the list again.
 */
package cn.belrotra.controller;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RecreationListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final RecreationListActivity activity;

    RecreationListRefreshListener(RecreationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshView) {
        String label = DateUtils
                .formatDateTime(
                        activity,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME);
        // Update the LastUpdatedLabel
        pullToRefreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // requestData follows the reset, so it runs with page 0.
        activity.page = 0;
        activity.requestData();
    }
}
