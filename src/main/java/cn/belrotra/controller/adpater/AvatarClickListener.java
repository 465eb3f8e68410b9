/*
 * Opens a profile screen when a comment's avatar is tapped. It picks one of four activities from
 * the commenter's primary title ("superplayer" or anything else) and from whether the commenter's
 * id equals the uid stored in the "user" preferences. The chosen screen always gets that id as the
 * "uid" extra.
 */
package cn.belrotra.controller.adpater;

import android.content.Intent;
import android.view.View;

import cn.belrotra.controller.OtherPeopleActivity;
import cn.belrotra.controller.PersonalActivity;
import cn.belrotra.controller.PlayerActivity;
import cn.belrotra.controller.PlayerCoverActivity;
import cn.belrotra.model.BookPair;

class AvatarClickListener implements View.OnClickListener {
	private final CommentAdapter adapter;
	private final BookPair comment;

	AvatarClickListener(CommentAdapter adapter, BookPair comment) {
		this.adapter = adapter;
		this.comment = comment;
	}


	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		String type = comment.getPrimary().getTitle();
		// The uid is read on every tap, so a login change between taps is picked up. A missing uid
		// reads as "", which matches only an empty id.
		String currentUid = adapter.context.getSharedPreferences("user", 0).getString("uid", "");
		if (type.equals("superplayer")) {
			if (comment.getPrimary().getId().equals(currentUid)) {
				intent.setClass(adapter.context, PlayerActivity.class);
			} else {
				intent.setClass(adapter.context, PlayerCoverActivity.class);
			}
		} else {
			if (comment.getPrimary().getId().equals(currentUid)) {
				intent.setClass(adapter.context, PersonalActivity.class);
			} else {
				intent.setClass(adapter.context, OtherPeopleActivity.class);
			}
		}
		
		intent.putExtra("uid", comment.getPrimary().getId());
		adapter.context.startActivity(intent);
	}

}
