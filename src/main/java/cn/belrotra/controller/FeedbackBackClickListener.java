/*
 * Finishes the owning feedback activity on click, so its back control returns to the screen
 * underneath.
 */
package cn.belrotra.controller;

import android.view.View;

class FeedbackBackClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackBackClickListener(FeedbackActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
