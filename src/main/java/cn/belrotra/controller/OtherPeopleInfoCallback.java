/*
 * Fills OtherPeopleActivity from a user profile response. It stores the parsed profile in
 * userInfo, shows the name, avatar and counters, starts statistics tagged with the name and uid,
 * and styles the follow button from the relationship. OtherPeopleFollowCallback reads the relation
 * string stored here to pick its toast. The follower and following entry listeners act only once
 * userInfo is non-null.
 */
package cn.belrotra.controller;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ResponseParser;
import cn.belrotra.util.StatHelper;

/**
 * 用户信息接口回调。
 */
class OtherPeopleInfoCallback implements StringCallback {

	private final OtherPeopleActivity activity;

	OtherPeopleInfoCallback(OtherPeopleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(String info) {

	}

	@Override
	public void onSuccess(String jsonBody) {
		this.activity.userInfo = ResponseParser.parseUserProfileBrief(jsonBody);
		this.activity.nameText.setText(this.activity.userInfo.getAuthor());
		// The statistics label joins the user name and uid, so name A with uid 7 gives
		// "用户:A(uid:7)"; the config and the 1 are passed on unchanged.
		StatHelper.initStatistics(this.activity, MainActivity.config, 1, "用户:"
				+ this.activity.userInfo.getAuthor() + "(uid:" + this.activity.uid + ")");
		this.activity.imageLoader.display(this.activity.iconImage, this.activity.userInfo.getSource());
		this.activity.pictureCountText.setText(new StringBuilder().append(this.activity.userInfo.getShareCount()).toString());
		// The following and fan counts are shown exactly as the strings returned by getFollowingCount and
		// getFollowedCount.
		this.activity.attentionCountText.setText(this.activity.userInfo.getFollowingCount());
		this.activity.fansCountText.setText(this.activity.userInfo.getFollowedCount());
		// The relationship is carried in getRelationship.
		String relation_ship = this.activity.userInfo.getRelationship();
		// "followed" and "none" draw the same 关注 button but store different relation values, which
		// the follow callback then treats alike; "both" gets its own icon and text.
		if ("following".equals(relation_ship)) {
			this.activity.followLayout.setBackground(this.activity.getResources().getDrawable(
					R.drawable.not_follow_btn_background));
			this.activity.followIcon.setImageDrawable(this.activity.getResources().getDrawable(
					R.drawable.personal_main_cancel));
			this.activity.followText.setText("已关注");
			this.activity.relation = "following";
		} else if ("followed".equals(relation_ship)) {
			this.activity.followLayout.setBackground(this.activity.getResources().getDrawable(
					R.drawable.follow_btn_background));
			this.activity.followIcon.setImageDrawable(this.activity.getResources().getDrawable(
					R.drawable.personal_main_add));
			this.activity.followText.setText("关注");
			this.activity.relation = "followed";
		} else if ("both".equals(relation_ship)) {
			this.activity.followLayout.setBackground(this.activity.getResources().getDrawable(
					R.drawable.not_follow_btn_background));
			this.activity.followIcon.setImageDrawable(this.activity.getResources().getDrawable(
					R.drawable.personal_main_both));
			this.activity.followText.setText("相互关注");
			this.activity.relation = "both";
		} else if ("none".equals(relation_ship)) {
			this.activity.followLayout.setBackground(this.activity.getResources().getDrawable(
					R.drawable.follow_btn_background));
			this.activity.followIcon.setImageDrawable(this.activity.getResources().getDrawable(
					R.drawable.personal_main_add));
			this.activity.followText.setText("关注");
			this.activity.relation = "none";
		} else {
			this.activity.followLayout.setBackground(this.activity.getResources().getDrawable(
					R.drawable.follow_btn_background));
			this.activity.followIcon.setImageDrawable(this.activity.getResources().getDrawable(
					R.drawable.personal_main_add));
			this.activity.followText.setText("关注");
			this.activity.relation = null;
		}
	}

}
