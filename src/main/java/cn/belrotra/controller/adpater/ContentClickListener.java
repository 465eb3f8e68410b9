/*
 * Click handler for a feed item that opens a detail screen chosen by the item's node title. Every
 * branch passes the item id as "nid" and "comment" as true, and the activity is started from the
 * context held by the FeedAdapter.
 */
package cn.belrotra.controller.adpater;

import android.content.Intent;
import android.view.View;

import cn.belrotra.controller.ArticleDetailsActivity;
import cn.belrotra.controller.PhotoDetailsActivity;
import cn.belrotra.controller.PlayMethodDetailsActivity;
import cn.belrotra.controller.RecreationDetailsActivity;
import cn.belrotra.model.node.Article;

class ContentClickListener implements View.OnClickListener {

	final FeedAdapter adapter;
	private final Article item;
	
	ContentClickListener(FeedAdapter adapter, Article item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		String type = item.getNode().getTitle();
		// Matching is exact and case-sensitive, and any title not listed here opens
		// RecreationDetailsActivity.
		if (type.equals("article")) {
			intent.setClass(adapter.context, ArticleDetailsActivity.class);
			intent.putExtra("nid", item.getId());
			intent.putExtra("comment", true);
		} else if (type.equals("share")) {
			intent.setClass(adapter.context, PhotoDetailsActivity.class);
			intent.putExtra("nid", item.getId());
			// Only the photo screen gets "authorId", which is taken from the node's name.
			intent.putExtra("authorId", item.getNode().getName());
			intent.putExtra("comment", true);
		} else if (type.equals("diy") || type.equals("game")
				|| type.equals("experiment")) {
			intent.setClass(adapter.context, PlayMethodDetailsActivity.class);
			intent.putExtra("nid", item.getId());
			intent.putExtra("comment", true);
		} else {
			intent.setClass(adapter.context, RecreationDetailsActivity.class);
			intent.putExtra("nid", item.getId());
			intent.putExtra("comment", true);
		}
		adapter.context.startActivity(intent);
	}

}
