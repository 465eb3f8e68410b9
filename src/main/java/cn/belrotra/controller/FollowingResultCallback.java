/*
 * Handles the reply for one page of the follow list. It stops the pull-to-refresh indicator,
 * parses users with the parser that fits the relationship, and then shows an empty placeholder,
 * toasts that no more pages exist, or merges the page into the activity's items. Page 0 replaces
 * the list and higher pages append, matching how the refresh listeners set the page. The
 * placeholder view is inflated once, kept on the activity and only toggled after that.
 */
package cn.belrotra.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.BookSlot;
import cn.belrotra.util.ResponseParser;
import cn.belrotra.util.ViewUtils;

import java.util.ArrayList;

class FollowingResultCallback implements StringCallback {
    final FollowingActivity activity;

    FollowingResultCallback(FollowingActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onFail(String popupAction) {
        // The page counter steps back after a failure so the next pull-up asks for the same page
        // again; at page 0 it stays at 0.
        this.activity.listView.onRefreshComplete();
        if (this.activity.page > 0) {
            this.activity.page--;
        }
    }

    @Override
    public void onSuccess(String result) {
        this.activity.listView.onRefreshComplete();
        ArrayList<BookSlot> followings = new ArrayList();
        // The praise relationship is parsed with parseRelationUsers; every other relationship with
        // parseRelationList.
        if (this.activity.relationship.equals("praise")) {
            followings = ResponseParser.parseRelationUsers(result);
        } else {
            followings = ResponseParser.parseRelationList(result);
        }
        if (followings.size() == 0) {
            // An empty first page means there is nothing to show, so the list is hidden behind the
            // placeholder; an empty later page only means the end was reached.
            if (this.activity.page == 0) {
                this.activity.listView.setVisibility(View.GONE);
                TextView no_data_title_tv;
                // The placeholder is inflated and added to rootLayout only the first time; on
                // later empty loads it is just made visible again.
                if (this.activity.rootView == null) {
                    this.activity.rootView = View.inflate(this.activity, R.layout.no_date_layout, null);
                    ViewUtils.adjustLayout((LinearLayout) this.activity.rootView.findViewById(R.id.ll_no_date));
                    ((ImageView) this.activity.rootView.findViewById(R.id.iv_no_data_image)).setImageDrawable(this.activity.getResources().getDrawable(R.drawable.no_people_icon));
                    no_data_title_tv = (TextView) this.activity.rootView.findViewById(R.id.tv_no_data_title);
                    if (this.activity.relationship.equals("following")) {
                        no_data_title_tv.setText("暂无关注");
                    } else {
                        no_data_title_tv.setText("暂无粉丝");
                    }
                    // The title left by this check is the one shown: praise gets its own title,
                    // following and every other relationship keep theirs.
                    if (this.activity.relationship.equals("praise")) {
                        no_data_title_tv.setText("请您先登录");
                    } else if (this.activity.relationship.equals("following")) {
                        no_data_title_tv.setText("暂无关注");
                    } else {
                        no_data_title_tv.setText("暂无粉丝");
                    }
                    ((TextView) this.activity.rootView.findViewById(R.id.tv_no_data_content)).setVisibility(View.GONE);
                    // Tapping the placeholder reloads from page 0 through
                    // FollowingEmptyRetryListener.
                    this.activity.rootView.setOnClickListener(new FollowingEmptyRetryListener(this));
                    this.activity.rootLayout.addView(this.activity.rootView);
                } else {
                    this.activity.rootView.setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(this.activity, "没有了", Toast.LENGTH_SHORT).show();
            }
        } else if (this.activity.page == 0 && this.activity.rootView != null) {
            this.activity.rootView.setVisibility(View.GONE);
            this.activity.listView.setVisibility(View.VISIBLE);
        }
        // Example: page 2 with 10 users appends them to the current items, while page 0 replaces
        // items, even with an empty result.
        if (this.activity.page == 0) {
            this.activity.items = followings;
        } else {
            this.activity.items.addAll(followings);
        }
        // The adapter is refreshed on every successful reply, including empty ones.
        this.activity.adapter.updateItems(this.activity.items);
    }
}
