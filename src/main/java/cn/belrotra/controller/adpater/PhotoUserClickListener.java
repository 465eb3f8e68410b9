/*
 * Opens the profile screen of a user shown in the praise list. "superplayer" users open the player
 * screens and "register" users open the personal screens. In both cases the own-or-other screen
 * depends on whether the user's id equals fragment.currentUser's id. Any other title opens the
 * official page, and the chosen screen receives the user id as "uid".
 */
package cn.belrotra.controller.adpater;

import android.content.Intent;
import android.view.View;

import cn.belrotra.controller.OfficialMainActivity;
import cn.belrotra.controller.OtherPeopleActivity;
import cn.belrotra.controller.PersonalActivity;
import cn.belrotra.controller.PlayerActivity;
import cn.belrotra.controller.PlayerCoverActivity;
import cn.belrotra.model.BookDetail;

class PhotoUserClickListener implements View.OnClickListener{

	final PhotoFragment fragment;
	private final BookDetail praiseUser;

	PhotoUserClickListener(PhotoFragment fragment, BookDetail praiseUser) {
		this.fragment = fragment;
		this.praiseUser = praiseUser;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		String type = praiseUser.getTitle();
		if (type.equals("superplayer")) {
			// The comparison uses fragment.currentUser rather than stored preferences, so
			// currentUser must be non-null when an avatar is tapped.
			if (praiseUser.getId().equals(fragment.currentUser.getId())) {
				intent.setClass(fragment.getActivity(), PlayerActivity.class);
			} else {
				intent.setClass(fragment.getActivity(), PlayerCoverActivity.class);
			}
		} else if (type.equals("register")) {
			if (praiseUser.getId().equals(fragment.currentUser.getId())) {
				intent.setClass(fragment.getActivity(), PersonalActivity.class);
			} else {
				intent.setClass(fragment.getActivity(), OtherPeopleActivity.class);
			}
		} else {
			intent.setClass(fragment.getActivity(), OfficialMainActivity.class);
		}
		intent.putExtra("uid", praiseUser.getId());
		fragment.startActivity(intent);
	}
	
}
