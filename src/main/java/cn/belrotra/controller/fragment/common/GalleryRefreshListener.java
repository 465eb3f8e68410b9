/*
 * Handles pull gestures on the gallery grid. Pulling down does nothing. Pulling up advances the
 * fragment's shared page counter and asks the fragment to load that page.
 */
package cn.belrotra.controller.fragment.common;

import android.widget.GridView;

class GalleryRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<GridView> {
  final GalleryFragment fragment;

  GalleryRefreshListener(GalleryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<GridView> refreshView) {
  }

  @Override
  public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<GridView> refreshView) {
    // The page is advanced before loading and rolled back if loadData throws.
    fragment.page += 1;
    try {
      fragment.loadData();
    } catch (Exception e) {
      // Undoing the increment makes the next pull-up request the same page again instead of
      // skipping one.
      fragment.page--;
      e.printStackTrace();
    }
  }
}
