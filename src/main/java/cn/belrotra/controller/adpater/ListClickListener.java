/*
 * Passes its list, fixed when the listener is built, to the adapter's toggleTagVisibility on each
 * click.
 */
package cn.belrotra.controller.adpater;

import android.view.View;

import java.util.ArrayList;

class ListClickListener implements View.OnClickListener {
	private final ArrayList list;
	final FeedAdapter owner;
	ListClickListener(FeedAdapter owner,ArrayList list){
		this.owner = owner;
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		owner.toggleTagVisibility(list);
	}

}
