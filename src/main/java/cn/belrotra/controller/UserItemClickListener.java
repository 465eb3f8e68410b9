/*
 * Opens the profile screen that fits the clicked user, chosen by the user's title and by whether
 * it is the current user. The user id is always passed as "uid".
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

import cn.belrotra.model.BookDetail;

class UserItemClickListener implements View.OnClickListener {
	final PhotoDetailsActivity activity;
	private final BookDetail user;

	UserItemClickListener(PhotoDetailsActivity activity, BookDetail user) {
		this.activity = activity;
		this.user = user;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		String type = user.getTitle();
		// "superplayer" opens PlayerActivity for oneself and PlayerCoverActivity for others.
		if (type.equals("superplayer")) {
			if (user.getId().equals(activity.currentUser.getId())) {
				intent.setClass(activity, PlayerActivity.class);
			} else {
				intent.setClass(activity, PlayerCoverActivity.class);
			}

		} else if (type.equals("register")) {
			// "register" opens PersonalActivity for oneself and OtherPeopleActivity for others.
			if (!user.getId().equals(activity.currentUser.getId())) {
				intent.setClass(activity, OtherPeopleActivity.class);
			} else {
				intent.setClass(activity, PersonalActivity.class);

			}

		} else {
			// Any other title opens the official main screen.
			intent.setClass(activity, OfficialMainActivity.class);
		}
		intent.putExtra("uid", user.getId());
		activity.startActivity(intent);
	}

}
