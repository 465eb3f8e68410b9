package cn.belrotra.controller;

import android.view.View;

import cn.belrotra.view.LoadMoreListener;

class LoadMoreClickListener implements LoadMoreListener {
	final PhotoDetailsActivity activity;

	LoadMoreClickListener(PhotoDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onLoadMore(View view) {
		// The page is advanced before the request and rolled back if the call throws.
		activity.page += 1;
		try {
			activity.detailLoader.loadComments(activity, activity.photoDetail.getNid(),
					activity.page, activity.commentCallback);
		} catch (Exception e) {
			activity.page -= 1;
			e.printStackTrace();
		}
	}

}
