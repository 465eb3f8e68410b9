/*
 * Turns the comment box back to a new top-level comment: it focuses the input, resets the hint,
 * clears the reply target and toggles the soft keyboard.
 */
package cn.belrotra.controller;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CommentHintClickListener implements View.OnClickListener {
	final PhotoDetailsActivity activity;

	CommentHintClickListener(PhotoDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.commentEdit.requestFocus();
		activity.commentEdit.setHint("说点什么吧...");
		// -1 means no comment is selected, so CommentSendListener2 posts without a reply id.
		activity.commentId = -1;
		activity.inputManager.toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

}
