/*
 * Picks a comment to reply to when a list row is tapped. A user who is not logged in goes to
 * login. A tap on the user's own comment is ignored.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

class PhotoDetailsItemClickListener implements AdapterView.OnItemClickListener {
	final PhotoDetailsActivity activity;

	PhotoDetailsItemClickListener(PhotoDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (!MainActivity.loggedIn) {
			Intent intentlogin = new Intent(activity, LoginActivity.class);
			activity.startActivity(intentlogin);
		} else {
			// users cannot reply to their own comments
			if (!activity.comments.get(position).getPrimary().getId()
					.equals(activity.currentUser.getId())) {
				activity.commentEdit.requestFocus();
				// The hint names the author, so a tap on the third row shows "回复" plus that
				// author's name.
				activity.commentEdit.setHint("回复"
						+ activity.comments.get(position).getPrimary().getAuthor() + ":");
				// The stored position is what CommentSendListener2 reads to attach the reply id.
				activity.commentId = position;
				activity.inputManager.toggleSoftInput(0,
						InputMethodManager.HIDE_NOT_ALWAYS);
			}

		}
	}

}
