/*
 * Click handler for the article screen's action control; it hands off to the screen's share
 * method.
 */
package cn.belrotra.controller;

import android.view.View;

class ArticleActionClickListener implements View.OnClickListener {
    final ArticleDetailsActivity activity;

    ArticleActionClickListener(ArticleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.share();
    }

}
