package cn.belrotra.controller;

import android.widget.ListView;

class FollowingRefreshListener implements com.handmark.pulltorefresh.library.m_2<ListView> {
    final FollowingActivity activity;

    FollowingRefreshListener(FollowingActivity owner) {
        this.activity = owner;
    }

    @Override
    public void a(com.handmark.pulltorefresh.library.e<ListView> refreshView) {
        // a starts over from page 0, so the result replaces the list.
        this.activity.page = 0;
        this.activity.loadData();
    }

    @Override
    public void b(com.handmark.pulltorefresh.library.e<ListView> refreshView) {
        FollowingActivity followingActivity = this.activity;
        // b advances the page, so the result is appended.
        followingActivity.page++;
        this.activity.loadData();
    }
}
