/*
 * Pull-to-refresh hook: when the last list item becomes visible, it advances the page counter and
 * asks the marks screen to load that page.
 */
package cn.belrotra.controller;

class MarkDetailsLoadMoreListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener {

    final UserMarkDetailsActivity activity;

    MarkDetailsLoadMoreListener(UserMarkDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {

        activity.page++;
        activity.loadMarks();
    }
}
