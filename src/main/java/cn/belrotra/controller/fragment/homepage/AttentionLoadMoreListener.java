/*
 * Loads the next attention page when the list's last item becomes visible. pageIndex goes from n
 * to n + 1 while requestTime is kept, so renderFeed appends the results.
 */
package cn.belrotra.controller.fragment.homepage;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AttentionLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final AttentionFragment fragment;

    AttentionLoadMoreListener(AttentionFragment attentionfragment) {
        fragment = attentionfragment;
    }

    @Override
    public void onLastItemVisible() {
        fragment.pageIndex = 1 + fragment.pageIndex;
        fragment.requestFeed();
    }
}
