/*
 * Click handler that closes the comment compose screen without sending anything.
 */
package cn.belrotra.controller;

import android.view.View;

class CommentCancelListener implements View.OnClickListener {
    final CommentActivity activity;

    CommentCancelListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
