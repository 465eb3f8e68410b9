/*
 * Opens the photo details of a feed article when tapped. Logged-out users, judged by the static
 * MainActivity.loggedIn at tap time, go to LoginActivity instead. Otherwise PhotoDetailsActivity
 * starts with the article id as "nid" and the commentId fixed when the listener was built.
 */
package cn.belrotra.controller.adpater;

import android.content.Intent;
import android.view.View;

import cn.belrotra.controller.LoginActivity;
import cn.belrotra.controller.MainActivity;
import cn.belrotra.controller.PhotoDetailsActivity;
import cn.belrotra.model.BookPair;
import cn.belrotra.model.node.Article;

class PhotoDetailsClickListener implements View.OnClickListener {


	private final Article feedItem;
	private final BookPair feed;
	private final int commentId;
	final FeedAdapter owner;
	PhotoDetailsClickListener(FeedAdapter owner,Article article,BookPair item,int commentId){
		this.owner = owner;
		this.feedItem = article;
		this.feed = item;
		this.commentId = commentId;
	}
	@Override
	public void onClick(View view) {
		boolean isExisted = MainActivity.loggedIn;
        if (!isExisted) {
        	
            Intent intent = new Intent(owner.context, LoginActivity.class);
            owner.context.startActivity(intent);
        } else {
        	Intent intent = new Intent(owner.context, PhotoDetailsActivity.class);
        	
            intent.putExtra("nid",feedItem.getId());
            // The author id and name come from the pair's primary entry, not from the article.
            intent.putExtra("authorId", feed.getPrimary().getId());
            intent.putExtra("name", feed.getPrimary().getAuthor());
            intent.putExtra("commentId", commentId);
            owner.context.startActivity(intent);
        }
	}
}
