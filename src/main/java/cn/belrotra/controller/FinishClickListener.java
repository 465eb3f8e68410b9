/*
 * Click handler that simply finishes the article details screen it was built with.
 */
package cn.belrotra.controller;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final ArticleDetailsActivity activity;

    FinishClickListener(ArticleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
