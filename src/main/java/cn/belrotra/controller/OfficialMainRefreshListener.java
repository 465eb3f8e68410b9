package cn.belrotra.controller;

import android.widget.ListView;

/**
 * Only the second callback loads data: it advances the page and fetches this user's next articles.
 * The first does nothing.
 */
class OfficialMainRefreshListener implements com.handmark.pulltorefresh.library.m_2<ListView> {

    final OfficialMainActivity activity;

    OfficialMainRefreshListener(OfficialMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.handmark.pulltorefresh.library.e<ListView> refreshView) {
    }

    @Override
    public void b(com.handmark.pulltorefresh.library.e<ListView> refreshView) {
        // The page advances before the request and is not rolled back if the call throws.
        this.activity.page++;
        try {
            this.activity.officialLoader.loadUserArticles(this.activity, this.activity.userId, this.activity.page, this.activity.pageCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
