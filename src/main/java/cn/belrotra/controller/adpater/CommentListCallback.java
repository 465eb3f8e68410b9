package cn.belrotra.controller.adpater;

import android.widget.Toast;

import java.util.ArrayList;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.BookPair;
import cn.belrotra.util.ResponseParser;

class CommentListCallback implements StringCallback{

	final PhotoFragment fragment;

	CommentListCallback(PhotoFragment fragment) {
		this.fragment = fragment;
	}
	
	/**
	 * The current list stays as it is; a failed later page is stepped back so it is requested again.
	 */
	@Override
	public void onFail(String message) {
		if (fragment.pageIndex > 0) {
			fragment.pageIndex--;
		}
	}

	@Override
	public void onSuccess(String message) {
		ArrayList<BookPair> result=ResponseParser.parseCommentList(message);
		// An empty later page shows a no-more toast. An empty first page clears the list without a
		// toast.
		if (result.size()==0&&fragment.pageIndex!=0) {
			Toast.makeText(fragment.getActivity(), "没有了", Toast.LENGTH_SHORT).show();
		}
		// Page 0 replaces the list; later pages append to it.
		if(fragment.pageIndex==0){
			fragment.comments = result;
		}else{
			fragment.comments.addAll(result);
		}
		fragment.commentAdapter.refresh(fragment.comments);
	}
	
}
