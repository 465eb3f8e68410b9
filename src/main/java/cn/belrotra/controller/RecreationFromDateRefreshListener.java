/*
 * Pull-up raises pageIndex and queries the next page of events between the first ten characters of
 * startTime and endTime; pull-down does nothing.
 */
package cn.belrotra.controller;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RecreationFromDateRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final RecreationFromDateActivity activity;

    RecreationFromDateRefreshListener(RecreationFromDateActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageIndex = activity.pageIndex+1;
        try {
            // A time shorter than ten characters throws here; the catch only prints it, and
            // pageIndex stays raised.
            activity.dateRequest.queryRange(activity, activity.startTime.substring(0, 10),
                    activity.endTime.substring(0, 10), activity.pageIndex, activity.requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
}
