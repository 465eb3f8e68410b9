/*
 * Handles the server answer to a posted comment. On success it clears the input, reloads comments
 * from the first page and broadcasts an update action; on failure it only shows a toast.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cn.belrotra.callback.StringCallback;

class CommentPostCallback2 implements StringCallback {
	final PhotoDetailsActivity activity;

	CommentPostCallback2(PhotoDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onFail(String err) {
		// The error text is ignored; every failure shows the same special-character message.
		Toast.makeText(activity, "不能含有特殊字符", Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void onSuccess(String response) {
		try {
			Log.i("info", "result:  " + response);
			activity.commentEdit.setText("");
			// Page 0 makes the comment callback replace the list rather than append to it.
			activity.page = 0;
			activity.detailLoader.loadComments(activity,
					activity.noteId, activity.page, activity.commentCallback);
			// Other screens listening for this action can refresh their data.
			Intent updata = new Intent(
					"cn.belrotra.action.updata.data");
			activity.sendBroadcast(updata);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
