/*
 * Handles pull-to-refresh on the attention list. It stamps the current time as the last-updated
 * label and restarts paging at page 0 with a new requestTime. It then requests the feed and,
 * depending on login state and showHeader, the header author data.
 */
package cn.belrotra.controller.fragment.homepage;

import android.text.format.DateUtils;
import android.widget.ListView;

import cn.belrotra.controller.MainActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AttentionRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final AttentionFragment fragment;

    AttentionRefreshListener(AttentionFragment attentionfragment) {
        fragment = attentionfragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> ptrbase) {
        // Flag value 1 is DateUtils.FORMAT_SHOW_TIME, so the label shows the time of day.
        String s = DateUtils.formatDateTime(fragment.getActivity(), System.currentTimeMillis(), 1);
        ptrbase.getLoadingLayoutProxy().setLastUpdatedLabel(s);
        fragment.pageIndex = 0;
        fragment.requestTime = System.currentTimeMillis() / 1000L;
        fragment.requestFeed();
        // when logged in the header data is only reloaded while the header is shown
        if (MainActivity.loggedIn) {
            if (fragment.showHeader) {
                try {
                    fragment.feedRequest.loadFeatured(fragment.getActivity(), fragment.userCallback);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        } else {
            // When logged out, header data is reloaded whether or not the header is shown.
            try {
                fragment.feedRequest.loadFeatured(fragment.getActivity(), fragment.userCallback);
            } catch (Exception exception1) {
                exception1.printStackTrace();
            }
        }
    }
}
