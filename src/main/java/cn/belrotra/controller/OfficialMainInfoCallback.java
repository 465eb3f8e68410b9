/*
 * Fills the official account's header once its profile reply arrives. It shows the avatar and
 * member badge through imageLoader, sets the name, about text and counts, and registers a
 * statistics page name. It then sets the follow button's visibility and look from the relationship
 * string. It also stores the matching followState, which OfficialMainFollowCallback later reads to
 * pick its toast. A failed request changes nothing.
 */
package cn.belrotra.controller;

import android.view.View;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ResponseParser;
import cn.belrotra.util.StatHelper;

class OfficialMainInfoCallback implements StringCallback {

    final OfficialMainActivity activity;

    OfficialMainInfoCallback(OfficialMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String error) {
    }

    @Override
    public void onSuccess(String result) {
        // The parsed profile is kept on the activity rather than in a local, and every later step
        // reads it from there.
        this.activity.officialInfo = ResponseParser.parseUserProfileBrief(result);
        this.activity.imageLoader.display(this.activity.iconView, this.activity.officialInfo.getSource());
        this.activity.imageLoader.display(this.activity.memberIcon, this.activity.officialInfo.getMemberIconUrl());
        this.activity.nameView.setText(this.activity.officialInfo.getAuthor());
        // The page name joins the author and userId. For example, author A and uid 42 give
        // "官方账号:A主页(uid:42)".
        StatHelper.initStatistics(this.activity, MainActivity.config, 1, "官方账号:" + this.activity.officialInfo.getAuthor() + "主页(uid:" + this.activity.userId + ")");
        this.activity.aboutView.setText(this.activity.officialInfo.getAbout());
        // The shown figure is the expression of the share, play and blog counts combined with +,
        // and the StringBuilder only wraps its text.
        this.activity.playCountView.setText(new StringBuilder(String.valueOf(this.activity.officialInfo.getShareCount() + this.activity.officialInfo.getPlayCount() + this.activity.officialInfo.getBlogCount())).toString());
        this.activity.followingCountView.setText(this.activity.officialInfo.getFollowingCount());
        this.activity.followedCountView.setText(this.activity.officialInfo.getFollowedCount());
        // Hide the follow button on the user's own page
        if (this.activity.getSharedPreferences("user", 0).getString("uid", "").equals(this.activity.officialInfo.getId())) {
            // The signed-in uid comes from the "user" preferences, defaulting to "". INVISIBLE
            // rather than GONE keeps the button's space, so the header layout does not shift.
            this.activity.followLayout.setVisibility(View.INVISIBLE);
        } else {
            this.activity.followLayout.setVisibility(View.VISIBLE);
        }
        // Each known relationship sets a background, icon, label and followState. "following" and
        // "both" use the not-follow background with a cancel or both icon, while "followed" and
        // "none" use the follow background, the add icon and the plain follow label.
        String state = this.activity.officialInfo.getRelationship();
        if ("following".equals(state)) {
            this.activity.followLayout.setBackground(this.activity.getResources().getDrawable(R.drawable.not_follow_btn_background));
            this.activity.followIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.personal_main_cancel));
            this.activity.followText.setText("已关注");
            this.activity.followState = "following";
        } else if ("followed".equals(state)) {
            this.activity.followLayout.setBackground(this.activity.getResources().getDrawable(R.drawable.follow_btn_background));
            this.activity.followIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.personal_main_add));
            this.activity.followText.setText("关注");
            this.activity.followState = "followed";
        } else if ("both".equals(state)) {
            this.activity.followLayout.setBackground(this.activity.getResources().getDrawable(R.drawable.not_follow_btn_background));
            this.activity.followIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.personal_main_both));
            this.activity.followText.setText("相互关注");
            this.activity.followState = "both";
        } else if ("none".equals(state)) {
            this.activity.followLayout.setBackground(this.activity.getResources().getDrawable(R.drawable.follow_btn_background));
            this.activity.followIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.personal_main_add));
            this.activity.followText.setText("关注");
            this.activity.followState = "none";
        } else {
            // Any other value, including null, looks the same as "none" but leaves followState
            // null. That null is what tells an unknown state apart from a known "none".
            this.activity.followLayout.setBackground(this.activity.getResources().getDrawable(R.drawable.follow_btn_background));
            this.activity.followIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.personal_main_add));
            this.activity.followText.setText("关注");
            this.activity.followState = null;
        }
    }
}
