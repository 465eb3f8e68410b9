/*
 * Reloads play-method comments from page 0. The index stays at 0 even if the call throws, so a
 * later load-more asks for page 1.
 */
package cn.belrotra.controller;

import android.view.View;

import cn.belrotra.view.OnRefreshListener;

class PlayMethodRefreshListener implements OnRefreshListener {
	final PlayMethodDetailsActivity activity;

	PlayMethodRefreshListener(PlayMethodDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onRefresh(View view) {
		activity.pageIndex = 0;
		try {
			activity.commentLoader.loadComments(activity,
					activity.nodeId, activity.pageIndex, activity.commentListener);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
