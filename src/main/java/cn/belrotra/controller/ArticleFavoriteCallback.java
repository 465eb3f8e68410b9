/*
 * Shows a short toast with the outcome of a favorite toggle on the article screen; failures are
 * ignored.
 */
package cn.belrotra.controller;

import android.widget.Toast;

import cn.belrotra.callback.StringCallback;

class ArticleFavoriteCallback implements StringCallback {
    final ArticleDetailsActivity activity;

    ArticleFavoriteCallback(ArticleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // A notice summary of "1" counts as favorited; any other value shows the removal toast.
        // The article and its notice must already be non-null.
        if (activity.article.getNotice().getSummary().equals("1")) {
            Toast.makeText(activity, "已收藏", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "取消收藏", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFail(String message) {

    }
}
