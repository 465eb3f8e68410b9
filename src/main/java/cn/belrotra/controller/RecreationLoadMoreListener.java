package cn.belrotra.controller;

import android.view.View;

import cn.belrotra.view.LoadMoreListener;

class RecreationLoadMoreListener implements LoadMoreListener {

	final RecreationDetailsActivity activity;
	
	RecreationLoadMoreListener(RecreationDetailsActivity activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onLoadMore(View paramView) {
		// The page advances before the request and is rolled back if the request throws.
		activity.page++;
		try {
			activity.commentFetcher.loadComments(activity, activity.recreationId, activity.page, activity.commentCallback);
		} catch (Exception e) {
			activity.page--;
			e.printStackTrace();
		}
	}

}
