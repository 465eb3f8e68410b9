package cn.belrotra.controller;

import android.widget.Toast;

import java.util.ArrayList;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.BookPair;
import cn.belrotra.util.ResponseParser;

class CommentLoadCallback implements StringCallback {
	final PhotoDetailsActivity activity;

	CommentLoadCallback(PhotoDetailsActivity activity) {
		this.activity = activity;
	}
	/**
	 * A failure keeps the current list and steps the page back, so the next pull asks for it again.
	 */
	@Override
	public void onFail(String err) {
		if (activity.page > 0) {
			activity.page--;
		}
	}

	@Override
	public void onSuccess(String response) {
		ArrayList<BookPair> list = ResponseParser
				.parseCommentList(response);
		// An empty later page means the end was reached; an empty page 0 just clears the list.
		if (list.size() == 0 && activity.page != 0) {
			Toast.makeText(activity, "没有了", Toast.LENGTH_SHORT).show();
		}

		if (activity.page == 0) {
			activity.comments = list;
		} else {

			activity.comments.addAll(list);
		}
		activity.commentAdapter.refresh(activity.comments);
	}

}
