/*
 * Opens TagMainActivity from the owning FeedAdapter's context. The tid comes from the Article's
 * node author, is read when the tap happens, and is passed as the "tid" extra.
 */
package cn.belrotra.controller.adpater;

import android.content.Intent;
import android.view.View;

import cn.belrotra.controller.TagMainActivity;
import cn.belrotra.model.node.Article;

class TagClickListener3 implements View.OnClickListener {

    final FeedAdapter owner;
    private final Article item;

    TagClickListener3(FeedAdapter owner, Article item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
            String tid = item.getNode().getAuthor().getTid();
            Intent intent = new Intent(owner.context, TagMainActivity.class);
            intent.putExtra("tid", tid);
            owner.context.startActivity(intent);
    }
}
