/*
 * Fills the official tag page from its detail reply: the icon through imageLoader, the follow
 * button and two counts. The button's look and the followed flag come from the tag's Notice, and
 * OfficialMarkMainFollowCallback later reads that flag to pick its toast. A failed request only
 * shows a network toast.
 */
package cn.belrotra.controller;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.MarkTag;
import cn.belrotra.model.Notice;
import cn.belrotra.model.Style;
import cn.belrotra.util.ResponseParser;

class OfficialMarkMainInfoCallback implements StringCallback {

    final OfficialMarkMainActivity activity;

    OfficialMarkMainInfoCallback(OfficialMarkMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String error) {
        Toast.makeText(this.activity, "请检查您的网络", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String result) {
        MarkTag markTag = ResponseParser.parseTagDetail(result);
        this.activity.imageLoader.display(this.activity.iconView, markTag.getIconUrl());
        Notice notice = markTag.getNotice();
        // The button is made visible before any branch, so all three cases show it.
        this.activity.followLayout.setVisibility(View.VISIBLE);
        // A missing Notice and a Notice that is not visible both give the unfollowed look with
        // white text (-1 is Color.WHITE) and set followed to false. Only a visible Notice shows
        // the followed state.
        if (notice == null) {
            this.activity.followLayout.setBackground(this.activity.getResources().getDrawable(R.drawable.follow_btn_background));
            this.activity.followIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.personal_main_add));
            this.activity.followText.setTextColor(-1);
            this.activity.followText.setText("关注");
            this.activity.followed = false;
        } else if (notice.isVisible()) {
            this.activity.followLayout.setBackground(this.activity.getResources().getDrawable(R.drawable.personal_not_follow_btn_background));
            this.activity.followIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.mark_main_cancel));
            this.activity.followText.setTextColor(Color.parseColor("#656565"));
            this.activity.followText.setText("已关注");
            this.activity.followed = true;
        } else {
            this.activity.followLayout.setBackground(this.activity.getResources().getDrawable(R.drawable.follow_btn_background));
            this.activity.followIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.personal_main_add));
            this.activity.followText.setTextColor(-1);
            this.activity.followText.setText("关注");
            this.activity.followed = false;
        }
        Style style = markTag.getStyle();
        // photoCountView shows style.getHeight(), and recreationCountView shows getPadding() +
        // getRadius().
        if (style != null) {
            this.activity.photoCountView.setText(new StringBuilder(String.valueOf(style.getHeight())).toString());
            this.activity.recreationCountView.setText(new StringBuilder(String.valueOf(style.getPadding() + style.getRadius())).toString());
            // Returning here skips the zero defaults below, which apply only to a reply without a
            // Style.
            return;
        }
        this.activity.photoCountView.setText("0");
        this.activity.recreationCountView.setText("0");
    }
}
