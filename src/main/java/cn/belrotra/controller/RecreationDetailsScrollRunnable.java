/*
 * Scrolls the activity's scrollView all the way down and then makes topView visible; because it
 * touches views, it must run on the UI thread.
 */
package cn.belrotra.controller;

import android.view.View;
import android.widget.ScrollView;

/**
 * 滚动到底部并显示视图
 */
class RecreationDetailsScrollRunnable implements Runnable{
    final RecreationDetailsActivity activity;

    RecreationDetailsScrollRunnable(RecreationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        activity.topView.setVisibility(View.VISIBLE);
    }
}
