/*
 * Opens TalentCommendedActivity from AddFriendsActivity when the bound view is clicked, sending no
 * extras with the intent.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

/**
 * 才子推荐点击监听器。
 */
class AddFriendsTalentClickListener implements View.OnClickListener {

	private final AddFriendsActivity activity;

	AddFriendsTalentClickListener(AddFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, TalentCommendedActivity.class);
		this.activity.startActivity(intent);
	}

}
