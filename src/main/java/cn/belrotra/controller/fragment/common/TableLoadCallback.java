/*
 * Applies a page of feed articles to the table fragment's list, following the same
 * page-0-versus-later-page rules as the people list. Page 0 replaces the items and switches
 * between the list and a lazily built empty view. Later pages append, and an empty later page only
 * shows a toast. A failure rolls the page counter back without any message.
 */
package cn.belrotra.controller.fragment.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.node.Article;
import cn.belrotra.util.ResponseParser;
import cn.belrotra.util.ViewUtils;

import java.util.ArrayList;

class TableLoadCallback implements StringCallback {
  final TableFragment fragment;

  TableLoadCallback(TableFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFail(String result) {
    // Ending the refresh first resets the pull-to-refresh state whether or not the load worked.
    fragment.listView.onRefreshComplete();
    // Undoes the pull-up's increment without going below zero, so the next pull-up retries the
    // same page.
    if (fragment.page > 0) {
      fragment.page--;
    }
  }

  @Override
  public void onSuccess(String result) {
    fragment.listView.onRefreshComplete();
    ArrayList<Article> list = ResponseParser.parseFeedItems(result);
    if (list.size() == 0) {
      // An empty first page hides the list in favour of the empty view. An empty later page just
      // means there are no more articles.
      if (fragment.page == 0) {
        fragment.listView.setVisibility(View.GONE);
        if (fragment.emptyView == null) {

          fragment.emptyView = View.inflate(fragment.getActivity(), R.layout.no_date_layout, null);
          ViewUtils.adjustLayout((LinearLayout) fragment.emptyView.findViewById(R.id.ll_no_date));
          ((ImageView) fragment.emptyView.findViewById(R.id.iv_no_data_image)).setImageDrawable(
              fragment.getResources().getDrawable(R.drawable.no_photo_icon));
          ((TextView) fragment.emptyView.findViewById(R.id.tv_no_data_title)).setText("没有任何图片");
          ((TextView) fragment.emptyView.findViewById(R.id.tv_no_data_content)).setVisibility(View.GONE);
          // Tapping the empty view reloads the fragment through TableRetryListener.
          fragment.emptyView.setOnClickListener(new TableRetryListener(this));
          fragment.container.addView(fragment.emptyView);
        } else {
          fragment.emptyView.setVisibility(View.VISIBLE);
        }
      } else {
        Toast.makeText(fragment.getActivity(), "没有了", Toast.LENGTH_SHORT).show();
      }
    } else {
      // The list is restored only if the empty view was ever created.
      if (fragment.page == 0 && fragment.emptyView != null) {
        fragment.emptyView.setVisibility(View.GONE);
        fragment.listView.setVisibility(View.VISIBLE);
      }
    }
    // Page 0 replaces items with the parsed list, later pages append to the existing one, and the
    // adapter always receives the full list.
    if (fragment.page == 0) {
      fragment.items = list;
    } else {
      fragment.items.addAll(list);
    }
    fragment.adapter.updateItems(fragment.items);
  }
}
