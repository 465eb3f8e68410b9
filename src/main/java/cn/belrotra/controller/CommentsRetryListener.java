/*
 * Click handler on the empty-comments view that retries loading the article's comments from page
 * 0, reaching the screen through its owning callback.
 */
package cn.belrotra.controller;

import android.view.View;

class CommentsRetryListener implements View.OnClickListener {
    final CommentsLoadCallback owner;

    CommentsRetryListener(CommentsLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.page = 0;
        // Exceptions from the request are only logged.
        try {
            owner.activity.commentApi.loadComments(owner.activity, owner.activity.articleId, owner.activity.page, owner.activity.commentsListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
