/*
 * Sends the text in the comment box. A user who is not logged in is sent to the login screen;
 * otherwise the text goes into a FileItem and is handed to the detail loader.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.belrotra.model.FileItem;

class CommentSendListener2 implements View.OnClickListener {
	final PhotoDetailsActivity activity;

	CommentSendListener2(PhotoDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		try {
			if (!MainActivity.loggedIn) {
				Intent intentlogin = new Intent(activity, LoginActivity.class);
				activity.startActivity(intentlogin);
			} else {
				String comment = activity.commentEdit.getText().toString();
				
				FileItem commentItem = new FileItem();
				commentItem.setName(activity.noteId);
				// An empty box throws here; the catch below prints it, so nothing is posted and
				// the keyboard is not toggled.
				commentItem.setSize(comment.substring(0, 1));
				commentItem.setType(comment);
				// a selected comment makes this a reply
				if (activity.commentId != -1) {
					// commentId is a position in activity.comments, set by
					// PhotoDetailsItemClickListener.
					commentItem.setUrl(activity.comments.get(activity.commentId)
							.getId());
				}
				activity.detailLoader.postComment(activity,
						commentItem, activity.deleteCallback);
				activity.inputManager.toggleSoftInput(0,
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
