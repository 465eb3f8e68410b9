/*
 * Handles a pull-down on the nearby list. It stamps the header with the current time as the
 * last-updated label, resets pageIndex to 0 and asks the activity for the location again, so the
 * next reply is treated as a first page.
 */
package cn.belrotra.controller;

import android.text.format.DateUtils;
import android.widget.ListView;

class NearbyRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView> {

    final NearbyRecreationActivity activity;

    NearbyRefreshListener(NearbyRecreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        // The flag value 1 is DateUtils.FORMAT_SHOW_TIME, so the label shows the time of day.
        String label = DateUtils.formatDateTime(this.activity, System.currentTimeMillis(), 1);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        this.activity.pageIndex = 0;
        this.activity.requestLocation();
    }
}
