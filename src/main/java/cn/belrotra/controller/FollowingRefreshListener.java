package cn.belrotra.controller;

import android.widget.ListView;

class FollowingRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {
    final FollowingActivity activity;

    FollowingRefreshListener(FollowingActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        // Pulling down starts over from page 0, so the result replaces the list.
        this.activity.page = 0;
        this.activity.loadData();
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        // Pulling up advances the page, so the result is appended.
        this.activity.page++;
        this.activity.loadData();
    }
}
