/*
 * Opens the comment screen for the play method's node, or the login screen if the user is not
 * logged in. The cover value is passed as the "name" extra.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

class PlayMethodCommentEntryListener implements View.OnClickListener {
	final PlayMethodDetailsActivity activity;

	PlayMethodCommentEntryListener(PlayMethodDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (!MainActivity.loggedIn) {
			Intent intentlogin = new Intent(activity, LoginActivity.class);
			activity.startActivity(intentlogin);
		} else {
			Intent comment = new Intent(activity, CommentActivity.class);
			comment.putExtra("nid", activity.nodeId);
			comment.putExtra("name", activity.methodDetails.getCover());
			activity.startActivity(comment);
		}

	}

}
