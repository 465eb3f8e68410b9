/*
 * Requests the next recent page when the last list item becomes visible. pageIndex goes from n to
 * n + 1 while requestTime is kept, so renderFeed appends the results.
 */
package cn.belrotra.controller.fragment.homepage;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DynamicLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final DynamicFragment fragment;

    DynamicLoadMoreListener(DynamicFragment dynamicfragment) {
        fragment = dynamicfragment;
    }

    @Override
    public void onLastItemVisible() {
        fragment.pageIndex = 1 + fragment.pageIndex;
        fragment.requestFeed();
    }
}
