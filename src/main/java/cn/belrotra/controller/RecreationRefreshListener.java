/*
 * On a refresh, resets the comment page to zero and requests the first page of comments for the
 * recreation item. A throwing request is only printed, and the page stays at zero.
 */
package cn.belrotra.controller;

import android.view.View;

import cn.belrotra.view.OnRefreshListener;

class RecreationRefreshListener implements OnRefreshListener {

	final RecreationDetailsActivity activity;
	
	RecreationRefreshListener(RecreationDetailsActivity activity) {
	
		this.activity = activity;
	}
	
	@Override
	public void onRefresh(View paramView) {
		activity.page = 0;
		try {
			activity.commentFetcher.loadComments(activity, activity.recreationId, activity.page, activity.commentCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
