/*
 * Applies a page of the follow list to the people fragment. The fragment's page counter decides
 * what a result means. On page 0 the result replaces the items and may swap the list for an empty
 * placeholder. On a later page it is appended, or reported with a toast if empty. A failure rolls
 * the page back so the next pull-up asks for the same page again.
 */
package cn.belrotra.controller.fragment.common;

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

class PeopleLoadCallback implements StringCallback {
  final PeopleFragment fragment;

  PeopleLoadCallback(PeopleFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFail(String result) {

    // onRefreshComplete() runs first on both the failure and success paths.
    fragment.listView.onRefreshComplete();
    // The guard keeps page from dropping below zero. A failed first load stays at 0, while a
    // failed page 3 returns to 2.
    if (fragment.page > 0) {
      fragment.page--;
    }
    Toast.makeText(fragment.getActivity(), "请检查您的网络", Toast.LENGTH_SHORT).show();

  }

  @Override
  public void onSuccess(String result) {

    fragment.listView.onRefreshComplete();
    ArrayList<BookSlot> list = ResponseParser.parseFollowList(result);
    // An empty result means no data only on the first page. On a later page it means the end of
    // the list.
    if (list.size() == 0) {
      if (fragment.page == 0) {
        fragment.listView.setVisibility(View.GONE);
        // The placeholder is inflated once and kept in the fragment, and tapping it re-requests
        // the current page through PeopleRetryListener.
        if (fragment.placeholderView == null) {
          fragment.placeholderView = View.inflate(fragment.getActivity(), R.layout.no_date_layout, null);
          ViewUtils.adjustLayout((LinearLayout) fragment.placeholderView.findViewById(R.id.ll_no_date));
          ((ImageView) fragment.placeholderView.findViewById(R.id.iv_no_data_image)).setImageDrawable(
              fragment.getResources().getDrawable(R.drawable.no_people_icon));
          ((TextView) fragment.placeholderView.findViewById(R.id.tv_no_data_title)).setText("没有分享的人");
          ((TextView) fragment.placeholderView.findViewById(R.id.tv_no_data_content)).setVisibility(
              View.GONE);
          fragment.placeholderView.setOnClickListener(new PeopleRetryListener(this));
          fragment.container.addView(fragment.placeholderView);

        } else {
          fragment.placeholderView.setVisibility(View.VISIBLE);
        }
      } else {
        Toast.makeText(fragment.getActivity(), "没有了", Toast.LENGTH_SHORT).show();
      }

    } else {
      // A non-empty first page after an earlier empty one hides the placeholder and restores the
      // list.
      if (fragment.page == 0 && fragment.placeholderView != null) {
        fragment.placeholderView.setVisibility(View.GONE);
        fragment.listView.setVisibility(View.VISIBLE);
      }

    }

    // Page 0 takes the parsed list itself as items, and later pages append to it, so two pages of
    // 20 rows give 40 items in order.
    if (fragment.page == 0) {

      fragment.items = list;
    } else {
      fragment.items.addAll(list);
    }
    // The adapter gets the whole list every time, including an empty first page, which clears old
    // rows.
    fragment.adapter.updateItems(fragment.items);
  }
}
