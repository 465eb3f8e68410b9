/*
 * Starts a comment on the current recreation item. Users who are not logged in go to the login
 * screen instead.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

class RecreationCommentClickListener implements View.OnClickListener {
	final RecreationDetailsActivity activity;

	RecreationCommentClickListener(RecreationDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!MainActivity.loggedIn) {
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
		} else {
			// The recreation id travels to the comment screen as the "nid" extra.
			Intent intent = new Intent(activity, CommentActivity.class);
			intent.putExtra("nid", activity.recreationId);
			activity.startActivity(intent);
		}
	}
}
