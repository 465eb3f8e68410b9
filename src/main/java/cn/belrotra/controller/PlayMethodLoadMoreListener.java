/*
 * Loads the next page of play-method comments into commentListener when the list asks for more.
 */
package cn.belrotra.controller;

import android.view.View;

import cn.belrotra.view.LoadMoreListener;

class PlayMethodLoadMoreListener implements LoadMoreListener {
	final PlayMethodDetailsActivity activity;

	PlayMethodLoadMoreListener(PlayMethodDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onLoadMore(View view) {
		// Advanced before the request and rolled back if the call throws.
		activity.pageIndex++;
		try {
			activity.commentLoader.loadComments(activity,
					activity.nodeId, activity.pageIndex, activity.commentListener);
		} catch (Exception e) {
			activity.pageIndex--;
			e.printStackTrace();
		}
	}

}
