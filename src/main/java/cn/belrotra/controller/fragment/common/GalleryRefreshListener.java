package cn.belrotra.controller.fragment.common;

import android.widget.GridView;

class GalleryRefreshListener implements com.handmark.pulltorefresh.library.m_2<GridView> {
  final GalleryFragment fragment;

  GalleryRefreshListener(GalleryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(com.handmark.pulltorefresh.library.e<GridView> refreshView) {
  }

  @Override
  public void b(com.handmark.pulltorefresh.library.e<GridView> refreshView) {
    // The page is advanced before loading and stays advanced if loadData throws.
    fragment.page += 1;
    try {
      fragment.loadData();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
