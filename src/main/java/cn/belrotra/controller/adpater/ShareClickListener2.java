/*
 * For a node titled "share", saves a screenshot of the row's cover frame first. Then it hands the
 * article to the adapter's shareItem, whatever the title.
 */
package cn.belrotra.controller.adpater;

import android.view.View;

import cn.belrotra.model.node.Article;

class ShareClickListener2 implements View.OnClickListener {

	private final Article feedItem;
	private final ContentViewHolder shareItem;
	final FeedAdapter owner;
	ShareClickListener2(FeedAdapter owner,Article item,ContentViewHolder viewHolder){
		this.owner = owner;
		this.feedItem = item;
		this.shareItem = viewHolder; 
	}

	@Override
	public void onClick(View v) {
		if (feedItem.getNode().getTitle().equals("share")) {
			owner.saveScreenshot(shareItem.coverFrame);
		}

		owner.shareItem(feedItem);
		
	}

}
