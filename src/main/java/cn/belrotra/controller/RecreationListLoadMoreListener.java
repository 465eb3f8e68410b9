/*
 * When the last list item becomes visible, advances activity.page by one and calls requestData to
 * load that next page.
 */
package cn.belrotra.controller;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RecreationListLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final RecreationListActivity activity;

    RecreationListLoadMoreListener(RecreationListActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onLastItemVisible() {
        activity.page = activity.page+1;
        activity.requestData();
	}
}
