/*
 * Tracks whether the gallery grid is scrolled to its very top, and writes the answer to the
 * fragment's atTop flag on every scroll callback.
 */
package cn.belrotra.controller.fragment.common;

import android.widget.AbsListView;

class GalleryScrollListener implements AbsListView.OnScrollListener {
  final GalleryFragment fragment;

  GalleryScrollListener(GalleryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {
    // At top means at least one child is laid out, adapter item 0 is visible, and that child's top
    // edge sits at or below the grid's top padding. An empty grid counts as not at top.
    if (fragment.gridView.getRefreshableView().getChildCount() > 0
        && firstVisibleItem == 0
        && fragment.gridView.getRefreshableView()
        .getChildAt(0)
        .getTop() >= fragment.gridView.getRefreshableView().getPaddingTop()) {
      fragment.atTop = true;
    } else {
      fragment.atTop = false;
    }
  }
}
