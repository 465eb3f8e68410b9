/*
 * After a comment is submitted, reloads the comment list from the first page. A failure is
 * reported as a toast about disallowed special characters.
 */
package cn.belrotra.controller;

import android.util.Log;
import android.widget.Toast;

import cn.belrotra.callback.StringCallback;

class CommentSubmitCallback2 implements StringCallback {

	final PlayMethodDetailsActivity activity;

	CommentSubmitCallback2(PlayMethodDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(String result) {
		Toast.makeText(activity,"不能含有特殊字符", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String result) {
		try {
			Log.i("info", "result:  "+result);
			// The index is reset before the request so the load starts again at page zero.
			activity.pageIndex = 0;
			activity.commentLoader.loadComments(activity, activity.nodeId,
					activity.pageIndex, activity.commentListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
