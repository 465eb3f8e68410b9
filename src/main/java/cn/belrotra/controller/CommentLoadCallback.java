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
	 * Failures are ignored; the current list and page stay as they were.
	 */
	@Override
	public void onFail(String err) {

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
