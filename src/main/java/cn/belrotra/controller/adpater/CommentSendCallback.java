/*
 * Handles the result of posting a comment. Failure shows a toast about special characters. Success
 * clears the input and requests the comments again from the first page.
 */
package cn.belrotra.controller.adpater;

import android.util.Log;
import android.widget.Toast;

import cn.belrotra.callback.StringCallback;

class CommentSendCallback implements StringCallback{

	final PhotoFragment fragment;

	CommentSendCallback(PhotoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFail(String message) {
		Toast.makeText(fragment.getActivity(), "不能含有特殊字符", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String message) {
		try {
			Log.i("info","result:  "+message.toString());
			fragment.commentInput.setText("");
			// Page 0 is requested so the list restarts from its first page and includes the new
			// comment.
			fragment.pageIndex = 0;
			try {
				fragment.praiseLoader.loadComments(fragment.getActivity(), fragment.photoEntity.getNid(),fragment.pageIndex,fragment.praiseCallback);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
