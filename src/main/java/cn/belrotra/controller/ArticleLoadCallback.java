/*
 * Parses a loaded article response into the article screen's shared article field, then renders
 * it; a failed load does nothing.
 */
package cn.belrotra.controller;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ResponseParser;

class ArticleLoadCallback implements StringCallback {
    final ArticleDetailsActivity activity;

    ArticleLoadCallback(ArticleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // The article is stored before it is shown so the comment and favorite handlers read this
        // same article.
        activity.article = ResponseParser.parseNodeContent(result);
        activity.showArticle(activity.article);
    }

    @Override
    public void onFail(String message) {
    }
}
