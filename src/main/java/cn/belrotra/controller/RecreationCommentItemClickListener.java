/*
 * Turns a tap on a comment row into a reply. Logged-out users go to login, and comments by other
 * users open the comment screen with that comment attached.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import java.io.Serializable;

class RecreationCommentItemClickListener implements AdapterView.OnItemClickListener {
	final RecreationDetailsActivity activity;

	RecreationCommentItemClickListener(RecreationDetailsActivity activity) {
		this.activity = activity;
	}

	// Opens a reply to the comment unless it was written by the current user
	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		if (!MainActivity.loggedIn) {
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
		} else {
			// paramInt is used directly as the index into activity.comments. A comment whose
			// primary id equals the current userId is skipped, so tapping one's own comment does
			// nothing.
			if (!activity.comments.get(paramInt).getPrimary().getId().equals(activity.userId)) {
				Intent intent = new Intent(activity, CommentActivity.class);
				intent.putExtra("nid", activity.recreationId);
				intent.putExtra("entity", (Serializable) activity.comments.get(paramInt));
				activity.startActivity(intent);
				// After the reply screen is started, the soft keyboard is toggled with
				// HIDE_NOT_ALWAYS.
				activity.inputMethodManager.toggleSoftInput(0,
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}
}
