/*
 * Opens the profile page that fits the photo's author and passes the author's uid in every case.
 * Authors titled "superplayer" get player pages, "register" gets the personal or other-user page,
 * and any other title gets the official page.
 */
package cn.belrotra.controller;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

/**
 * 点击头像查看个人详情。
 */
class PhotoDetailsProfileClickListener implements View.OnClickListener {

	private final PhotoDetailsActivity activity;

	PhotoDetailsProfileClickListener(PhotoDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences sharedPreference = this.activity.getSharedPreferences("user", Context.MODE_PRIVATE);
		String myuid = sharedPreference.getString("uid", "");
		String tar_type = this.activity.photoDetail.getAuthor().getTitle();
		Intent intent = new Intent();
		// The uid stored under "user" decides own versus foreign page. For example, title
		// "register" with the stored uid equal to the author id opens PersonalActivity, and a
		// different uid opens OtherPeopleActivity.
		if (tar_type.equals("superplayer")) {
			if (myuid.equals(this.activity.photoDetail.getAuthorId())) {
				intent.setClass(this.activity, PlayerActivity.class);
			} else {
				intent.setClass(this.activity, PlayerCoverActivity.class);
			}
		} else if (tar_type.equals("register")) {
			if (myuid.equals(this.activity.photoDetail.getAuthorId())) {
				intent.setClass(this.activity, PersonalActivity.class);
			} else {
				intent.setClass(this.activity, OtherPeopleActivity.class);
			}
		} else {
			intent.setClass(this.activity, OfficialMainActivity.class);
		}
		intent.putExtra("uid", this.activity.photoDetail.getAuthorId());
		this.activity.startActivity(intent);
	}

}
