/*
 * Opens the comment screen as a reply to the tapped comment. The tapped entity goes as the
 * "entity" extra, next to the node id and cover.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

class PlayMethodCommentItemClickListener implements AdapterView.OnItemClickListener {
	final PlayMethodDetailsActivity activity;

	PlayMethodCommentItemClickListener(PlayMethodDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

		// A user who is not logged in goes to login.
		if (!MainActivity.loggedIn) {
			Intent intentlogin = new Intent(activity, LoginActivity.class);
			activity.startActivity(intentlogin);
		} else {
			// users cannot reply to their own comments
			if (!activity.commentItems.get(arg2).getPrimary().getId()
					.equals(activity.userId)) {
				Intent comment = new Intent(activity, CommentActivity.class);
				comment.putExtra("nid", activity.nodeId);
				comment.putExtra("name", activity.methodDetails.getCover());
				comment.putExtra("entity", activity.commentItems.get(arg2));
				activity.startActivity(comment);
				activity.inputMethodManager.toggleSoftInput(
						0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

}
