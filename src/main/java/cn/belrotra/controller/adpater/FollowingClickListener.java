/*
 * Click handler that opens FollowingActivity for a feed item, passing "praise" as the
 * relationship, the item id as "nid" and the node owner's author as "name", started from the
 * FeedAdapter's context.
 */
package cn.belrotra.controller.adpater;

import android.content.Intent;
import android.view.View;

import cn.belrotra.controller.FollowingActivity;
import cn.belrotra.model.node.Article;

class FollowingClickListener implements View.OnClickListener {

	final FeedAdapter adapter;
	private final Article item;
	
	FollowingClickListener(FeedAdapter adapter, Article item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, FollowingActivity.class);
		intent.putExtra("relationships", "praise");
		intent.putExtra("nid", item.getId());
		intent.putExtra("name", item.getNode().getOwner().getAuthor());
		adapter.context.startActivity(intent);		
	}
	
}
