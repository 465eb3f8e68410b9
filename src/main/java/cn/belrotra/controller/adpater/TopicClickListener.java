/*
 * Tap handler that calls the owning FeedAdapter's openTarget with the Article captured when the
 * listener was created.
 */
package cn.belrotra.controller.adpater;

import android.view.View;

import cn.belrotra.model.node.Article;

class TopicClickListener implements View.OnClickListener {

    final FeedAdapter owner;
    private final Article item;

    TopicClickListener(FeedAdapter owner, Article item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
           owner.openTarget(item);
    }
}
