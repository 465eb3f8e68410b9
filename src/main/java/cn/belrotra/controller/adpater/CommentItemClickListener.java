/*
 * Handles taps on comment rows. Logged-out users are sent to the login screen. For a signed-in
 * user, tapping someone else's comment sets that comment as the reply target.
 */
package cn.belrotra.controller.adpater;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import cn.belrotra.controller.LoginActivity;
import cn.belrotra.controller.MainActivity;
import cn.belrotra.model.BookPair;

class CommentItemClickListener implements AdapterView.OnItemClickListener{

	final PhotoFragment fragment;

	CommentItemClickListener(PhotoFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id){
		if(!MainActivity.loggedIn){
			Intent intent = new Intent(fragment.getActivity(),LoginActivity.class);
			fragment.startActivity(intent);
		}else{
			BookPair stringPair = (BookPair) fragment.comments.get(position);
			// Tapping one's own comment does nothing, so it can never become a reply target.
			if(!stringPair.getPrimary().getId().equals(fragment.currentUser.getId())){
				fragment.commentInput.requestFocus();
				fragment.commentInput.setHint("回复"+((BookPair) fragment.comments.get(position)).getPrimary().getAuthor()+":");
				// SendCommentClickListener reads this index and attaches that comment's id to the
				// posted reply.
				fragment.selectedPosition = position;
				fragment.inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}
}
