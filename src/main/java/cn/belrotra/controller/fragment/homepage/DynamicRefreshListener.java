/*
 * Handles pull-to-refresh on the recent list. It sets the last-updated label to the current time,
 * then restarts paging at page 0 with a new requestTime, so renderFeed replaces the list.
 */
package cn.belrotra.controller.fragment.homepage;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DynamicRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final DynamicFragment fragment;

    DynamicRefreshListener(DynamicFragment dynamicfragment) {
        fragment = dynamicfragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> ptrbase) {
        // Flag value 1 is DateUtils.FORMAT_SHOW_TIME, so only the time of day is formatted.
        String s = DateUtils.formatDateTime(fragment.getActivity(), System.currentTimeMillis(), 1);
        ptrbase.getLoadingLayoutProxy().setLastUpdatedLabel(s);
        fragment.pageIndex = 0;
        fragment.requestTime = System.currentTimeMillis() / 1000L;
        fragment.requestFeed();
    }
}
