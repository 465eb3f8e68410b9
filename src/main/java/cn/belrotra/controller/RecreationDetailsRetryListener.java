/*
 * Reloads comments from page 0 when clicked, reaching the activity through the
 * RecreationDetailsCommentCallback that created it.
 */
package cn.belrotra.controller;

import android.view.View;

class RecreationDetailsRetryListener implements View.OnClickListener {
    final RecreationDetailsCommentCallback parent;

    RecreationDetailsRetryListener(RecreationDetailsCommentCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Set first so that both the request and the callback handling its reply treat it as page
        // 0.
        parent.activity.page = 0;
        try {
            parent.activity.commentFetcher.loadComments(parent.activity, parent.activity.recreationId, parent.activity.page, parent.activity.commentCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
