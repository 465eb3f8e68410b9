/*
 * Reloads comments from page zero when the placeholder built by CommentListCallback is tapped,
 * reaching the activity through that callback. A throwing request is only printed.
 */
package cn.belrotra.controller;

import android.view.View;

class ReloadCommentsClickListener implements View.OnClickListener {
	
	final CommentListCallback holder;
	
	ReloadCommentsClickListener(CommentListCallback holder) {
       this.holder = holder;
	}

	@Override
	public void onClick(View arg0) {
		holder.activity.pageIndex = 0;
		try {
			holder.activity.commentLoader.loadComments(holder.activity, holder.activity.nodeId,
					holder.activity.pageIndex, holder.activity.commentListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
