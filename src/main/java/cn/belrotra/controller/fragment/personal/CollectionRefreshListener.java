/*
 * Requests the next collection page when the list is pulled up; pull-down does nothing.
 */
package cn.belrotra.controller.fragment.personal;

import android.widget.ListView;

class CollectionRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {

    final CollectionFragment fragment;

    CollectionRefreshListener(CollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        // page is raised before the request so the callback sees the new value; if starting the
        // request throws, it is stepped back, e.g. 2 goes to 3 and returns to 2.
        fragment.page++;
        try {
            fragment.loader.loadPage(fragment.getActivity(), fragment.page, fragment.callback);
        } catch (Exception e) {
            fragment.page--;
            e.printStackTrace();
        }
    }
}
