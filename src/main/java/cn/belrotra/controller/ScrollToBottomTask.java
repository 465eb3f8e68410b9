/*
 * Runnable that scrolls the article screen's scroll view all the way down to its bottom edge.
 */
package cn.belrotra.controller;

import android.widget.ScrollView;

class ScrollToBottomTask implements Runnable {
    final ArticleDetailsActivity activity;

    ScrollToBottomTask(ArticleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
