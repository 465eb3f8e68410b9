/*
 * Load-more handler that requests the next page of comments for the current article.
 */
package cn.belrotra.controller;

import android.view.View;

import cn.belrotra.view.LoadMoreListener;

class ArticleNextPageListener implements LoadMoreListener {
    final ArticleDetailsActivity activity;

    ArticleNextPageListener(ArticleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(View view) {
        // The page is advanced before the request so loadComments gets the new number. If the call
        // throws, it is rolled back, for example 2 to 3 and back to 2.
        activity.page += 1;
        try {
            activity.commentApi.loadComments(activity, activity.articleId, activity.page, activity.commentsListener);
        } catch (Exception e) {
            activity.page -= 1;
            e.printStackTrace();
        }
    }
}
