/*
 * Keeps the table fragment's atTop flag current by checking the list's position on every scroll
 * callback.
 */
package cn.belrotra.controller.fragment.common;

import android.widget.AbsListView;

class TableScrollListener implements AbsListView.OnScrollListener {
  final TableFragment fragment;

  TableScrollListener(TableFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {
    // At top requires a laid-out first child at adapter position 0 whose top edge is at or below
    // the list's top padding. An empty list counts as not at top.
    if (fragment.listView.getChildCount() > 0
        && firstVisibleItem == 0
        && fragment.listView.getChildAt(0)
        .getTop() >= fragment.listView.getPaddingTop()) {
      fragment.atTop = true;
    } else {
      fragment.atTop = false;
    }
  }
}
