/*
 * Turns a pull-up gesture into a request for the next page of the collection; pulling down does
 * nothing.
 */
package cn.belrotra.controller.fragment.common;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CollectionRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final CollectionFragment fragment;

    CollectionRefreshListener(CollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is advanced before loading so that the request asks for it. If loadData throws,
        // the increment is undone, so page 3 goes to 4 and then back to 3.
        fragment.page = fragment.page + 1;
        try {
            fragment.loadData();
        } catch (Exception e) {
            fragment.page--;
            e.printStackTrace();
        }
    }
}
