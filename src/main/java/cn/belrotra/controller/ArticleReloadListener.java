/*
 * Pull-to-refresh handler that restarts comment loading from the first page.
 */
package cn.belrotra.controller;

import android.view.View;

import cn.belrotra.view.OnRefreshListener;

class ArticleReloadListener implements OnRefreshListener {
    final ArticleDetailsActivity activity;

    ArticleReloadListener(ArticleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(View view) {
        // Resetting to 0 makes the request start over. Unlike load-more, nothing is rolled back if
        // it throws, since 0 is already the base page.
        activity.page = 0;
        try {
            activity.commentApi.loadComments(activity, activity.articleId, activity.page, activity.commentsListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
