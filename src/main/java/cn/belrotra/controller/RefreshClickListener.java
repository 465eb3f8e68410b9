/*
 * Pull-to-refresh on the photo screen reloads comments from page 0. CommentLoadCallback then
 * replaces the list rather than appending to it.
 */
package cn.belrotra.controller;

import android.view.View;

import cn.belrotra.view.OnRefreshListener;

class RefreshClickListener implements OnRefreshListener {
	final PhotoDetailsActivity activity;

	RefreshClickListener(PhotoDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onRefresh(View view) {
		activity.page = 0;
		try {
			activity.detailLoader.loadComments(activity, activity.photoDetail.getNid(),
					activity.page, activity.commentCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}

}
