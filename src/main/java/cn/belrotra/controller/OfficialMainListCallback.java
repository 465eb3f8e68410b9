/*
 * Receives each page of the official account's articles and keeps the list, an empty-state view
 * and the page counter in step. A failure stops the refresh spinner and steps page back. A success
 * replaces items on page 0, appends to items on later pages and refreshes the adapter. An empty
 * first page hides the list behind a placeholder, and a later non-empty first page removes it
 * again.
 */
package cn.belrotra.controller;

import android.view.View;
import android.widget.Toast;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.node.Article;
import cn.belrotra.util.ResponseParser;

import java.util.ArrayList;

class OfficialMainListCallback implements StringCallback {

    final OfficialMainActivity activity;

    OfficialMainListCallback(OfficialMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String error) {
        this.activity.listView.onRefreshComplete();
        // Keeps page at 0 or above. After a failed page 2 it drops to 1, so the next pull-up asks
        // for page 2 again.
        if (this.activity.page > 0) {
            this.activity.page--;
        }
    }

    @Override
    public void onSuccess(String result) {
        this.activity.listView.onRefreshComplete();
        ArrayList<Article> articles = ResponseParser.parseFeedItems(result);
        if (articles.size() == 0) {
            if (this.activity.page == 0) {
                this.activity.listView.setVisibility(View.GONE);
                // The placeholder is added only when none is showing, so repeated empty first
                // pages do not stack views.
                if (this.activity.rootView == null) {
                    this.activity.rootView = View.inflate(this.activity, R.layout.no_date_layout, null);
                    this.activity.mainLayout.addView(this.activity.rootView);
                }
            } else {
                Toast.makeText(this.activity, "没有了", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (this.activity.page == 0) {
                if (this.activity.rootView != null) {
                    // The empty view is removed from the layout, and rootView is cleared so a
                    // later empty first page adds it again.
                    this.activity.mainLayout.removeView(this.activity.rootView);
                    this.activity.rootView = null;
                    this.activity.listView.setVisibility(View.VISIBLE);
                }
            } else {
                // A non-empty later page shows a toast while its items are appended below.
                Toast.makeText(this.activity, "正在加载更多", Toast.LENGTH_SHORT).show();
            }
        }
        // Page 0 replaces items and so drops any older pages. Other pages are appended to the list
        // already shown.
        if (this.activity.page == 0) {
            this.activity.items = articles;
        } else {
            this.activity.items.addAll(articles);
        }
        this.activity.adapter.updateItems(this.activity.items);
    }
}
