/*
 * Receives each page of nearby activities for NearbyRecreationActivity and keeps its list,
 * empty-state view and page counter in step. A failure ends the pull-to-refresh spinner and the
 * loading dialog, undoes the page advance and shows a network toast. A success parses the
 * articles: page 0 replaces items, later pages append to it, and the adapter is refreshed either
 * way. An empty first page hides the list behind a placeholder, and tapping the placeholder resets
 * to page 0 and asks for the location again.
 */
package cn.belrotra.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.node.Article;
import cn.belrotra.util.LoadingDialogHelper;
import cn.belrotra.util.ResponseParser;
import cn.belrotra.util.ViewUtils;

import java.util.ArrayList;

class NearbyRecreationCallback implements StringCallback {

    final NearbyRecreationActivity activity;

    NearbyRecreationCallback(NearbyRecreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String error) {
        this.activity.listView.onRefreshComplete();
        LoadingDialogHelper.dismissLoading();
        // The guard keeps pageIndex from going below 0. A failed first page leaves it at 0, while
        // a failed page 3 drops it back to 2, so the next load-more asks for page 3 again.
        if (this.activity.pageIndex > 0) {
            this.activity.pageIndex--;
        }
        Toast.makeText(this.activity, "请检查您的网络", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String result) {
        this.activity.listView.onRefreshComplete();
        LoadingDialogHelper.dismissLoading();
        ArrayList<Article> articles = ResponseParser.parseFeedItems(result);
        if (articles.size() == 0) {
            if (this.activity.pageIndex == 0) {
                this.activity.listView.setVisibility(View.GONE);
                // The placeholder is inflated and added to mainLayout only once. Later empty first
                // pages just make the same view visible again.
                if (this.activity.rootView == null) {
                    this.activity.rootView = View.inflate(this.activity, R.layout.no_date_layout, null);
                    ViewUtils.adjustLayout((LinearLayout) this.activity.rootView.findViewById(R.id.ll_no_date));
                    ((ImageView) this.activity.rootView.findViewById(R.id.iv_no_data_image)).setImageDrawable(this.activity.getResources().getDrawable(R.drawable.no_photo_icon));
                    ((TextView) this.activity.rootView.findViewById(R.id.tv_no_data_title)).setText("您附近暂无活动");
                    ((TextView) this.activity.rootView.findViewById(R.id.tv_no_data_content)).setVisibility(View.GONE);
                    // The tap handler gets this callback so that it can reach the activity.
                    this.activity.rootView.setOnClickListener(new NearbyRetryListener(this));
                    this.activity.mainLayout.addView(this.activity.rootView);
                } else {
                    this.activity.rootView.setVisibility(View.VISIBLE);
                }
            } else {
                // An empty later page only shows a toast. pageIndex stays where it is, so the next
                // load-more asks for the page after this one.
                Toast.makeText(this.activity, "没有了", Toast.LENGTH_SHORT).show();
            }
        } else {
            // A non-empty first page after an empty one hides the placeholder and shows the list
            // again.
            if (this.activity.pageIndex == 0 && this.activity.rootView != null) {
                this.activity.rootView.setVisibility(View.GONE);
                this.activity.listView.setVisibility(View.VISIBLE);
            }
        }
        // On page 0, items becomes the new list, which drops any earlier pages after a refresh.
        // Other pages are appended to the existing items.
        if (this.activity.pageIndex == 0) {
            this.activity.items = articles;
        } else {
            this.activity.items.addAll(articles);
        }
        this.activity.adapter.updateItems(this.activity.items);
    }
}
