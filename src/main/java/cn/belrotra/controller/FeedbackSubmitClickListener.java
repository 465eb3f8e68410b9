/*
 * Routes a click on the feedback submit control to the owning activity's submit method, which does
 * the sending.
 */
package cn.belrotra.controller;

import android.view.View;

class FeedbackSubmitClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackSubmitClickListener(FeedbackActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        this.activity.submit();
    }
}
