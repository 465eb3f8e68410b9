package cn.belrotra.controller;

import android.widget.ListView;

/**
 * Only the pull-up callback loads data: it advances the page and fetches this user's next articles.
 * Pulling down does nothing.
 */
class OfficialMainRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {

    final OfficialMainActivity activity;

    OfficialMainRefreshListener(OfficialMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        // The page advances before the request and is rolled back if the call throws.
        this.activity.page++;
        try {
            this.activity.officialLoader.loadNotesPage(this.activity, this.activity.userId, this.activity.page, this.activity.pageCallback);
        } catch (Exception e) {
            this.activity.page--;
            e.printStackTrace();
        }
    }
}
