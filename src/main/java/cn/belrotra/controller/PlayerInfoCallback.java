/*
 * Fills the player header with name, icon and counts from a brief profile response. When the
 * request fails, it asks the user to log in.
 */
package cn.belrotra.controller;

import android.widget.Toast;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.BookDetail;
import cn.belrotra.util.ResponseParser;

class PlayerInfoCallback implements StringCallback {

	final PlayerActivity activity;

	PlayerInfoCallback(PlayerActivity activity) {
		this.activity = activity;
	}

	private void updateInfo(String tag) {
	    BookDetail detail = ResponseParser.parseUserProfileBrief(tag);
	    activity.nameText.setText(detail.getAuthor());
	    activity.imageLoader.display(activity.iconImage, detail.getSource());
	    // The share figure combines the play, blog and share counts in one expression, placed in
	    // parentheses before it is joined to the empty string.
	    activity.shareNumText.setText(""+(detail.getPlayCount() + detail.getBlogCount() + detail.getShareCount()));
	    activity.followingNumText.setText(detail.getFollowingCount());
	    activity.followedNumText.setText(detail.getFollowedCount());
	}

	@Override
	public void onFail(String tag) {
		Toast.makeText(activity,"请您先登录", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String tag) {
		updateInfo(tag);
	}
}
