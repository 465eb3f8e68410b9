package cn.belrotra.controller.fragment.personal;

import android.widget.ListView;

class CollectionRefreshListener implements com.handmark.pulltorefresh.library.m_2<ListView> {

    final CollectionFragment fragment;

    CollectionRefreshListener(CollectionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Empty: this does nothing. Only b loads data.
     */
    @Override
    public void a(com.handmark.pulltorefresh.library.e<ListView> refreshView) {

    }

    @Override
    public void b(com.handmark.pulltorefresh.library.e<ListView> refreshView) {
        // page advances before the request, so the callback sees a page above 0 and appends.
        fragment.page++;
        try {
            fragment.loader.loadPage(fragment.getActivity(), fragment.page, fragment.callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
