/*
 * Posts the typed text as a comment on the current photo, or as a reply when a comment row was
 * selected. The result goes to the fragment's deleteCallback, and the soft keyboard is toggled
 * afterward.
 */
package cn.belrotra.controller.adpater;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.belrotra.model.BookPair;
import cn.belrotra.model.FileItem;

class SendCommentClickListener implements View.OnClickListener{

	final PhotoFragment fragment;

	SendCommentClickListener(PhotoFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v){
		try {
			String nodeName=fragment.commentInput.getText().toString();
			// Empty input sends nothing and leaves the keyboard as it is.
			if (nodeName!=null&&!"".equals(nodeName)) {
				FileItem commentItem=new FileItem();
				commentItem.setName(fragment.photoEntity.getNid());
				// The first character of the text goes into setSize. For example, "hello" gives
				// "h". The empty check above keeps substring(0, 1) from throwing.
				commentItem.setSize(nodeName.substring(0, 1));
				commentItem.setType(nodeName);
				// reply to the selected comment, if any
				if(fragment.selectedPosition!=-1){
					commentItem.setUrl(((BookPair) fragment.comments.get(fragment.selectedPosition)).getId());
				}
				fragment.praiseLoader.postComment(fragment.getActivity(), commentItem,fragment.deleteCallback);
				fragment.inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
