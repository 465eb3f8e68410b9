package cn.belrotra.controller.fragment.common;

import android.widget.ListView;

class TableRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {
  final TableFragment fragment;

  TableRefreshListener(TableFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
  }

  @Override
  public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
    // Advanced before loadData so the callback treats the result as a later page. A throw rolls
    // it back.
    fragment.page++;
    try {
      fragment.loadData();
    } catch (Exception e) {
      fragment.page--;
      e.printStackTrace();
    }
  }
}
