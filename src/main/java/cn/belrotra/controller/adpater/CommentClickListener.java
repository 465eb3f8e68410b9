/*
 * Forwards a tap to the owning FeedAdapter's togglePraise, passing along the holder, the Article
 * and the tapped view that were captured when the listener was built.
 */
package cn.belrotra.controller.adpater;

import android.view.View;

import cn.belrotra.model.node.Article;

class CommentClickListener implements View.OnClickListener
{
    final FeedAdapter owner;
    private final ContentViewHolder action;
    private final Article item;

    CommentClickListener(FeedAdapter owner, ContentViewHolder action, Article item)
    {
        this.owner = owner;
        this.action = action;
        this.item = item;
    }

    @Override
    public void onClick(View view)
    {

            owner.togglePraise(action, item, view);
    }

}
