/*
 * Click handler that opens a detail screen for a feed item by its node title, started from the
 * FeedAdapter's context.
 */
package cn.belrotra.controller.adpater;

import android.content.Intent;
import android.view.View;

import cn.belrotra.controller.PhotoDetailsActivity;
import cn.belrotra.controller.PlayMethodDetailsActivity;
import cn.belrotra.controller.RecreationDetailsActivity;
import cn.belrotra.model.node.Article;

class ShareClickListener implements View.OnClickListener {

	final FeedAdapter adapter;
	private final Article item;
	
	ShareClickListener(FeedAdapter adapter, Article item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		String type = item.getNode().getTitle();
		// "share" passes the node name as "authorId" and no "comment" extra; "diy", "game" and
		// "experiment" go to PlayMethodDetailsActivity; every other title, "article" included,
		// goes to RecreationDetailsActivity.
		if (type.equals("share")) {
			intent.setClass(adapter.context, PhotoDetailsActivity.class);
			intent.putExtra("nid", item.getId());
			intent.putExtra("authorId", item.getNode().getName());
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
