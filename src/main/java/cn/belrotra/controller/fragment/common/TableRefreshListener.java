package cn.belrotra.controller.fragment.common;

import android.widget.ListView;

class TableRefreshListener implements com.handmark.pulltorefresh.library.m_2<ListView> {
  final TableFragment fragment;

  TableRefreshListener(TableFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(com.handmark.pulltorefresh.library.e<ListView> refreshView) {
  }

  @Override
  public void b(com.handmark.pulltorefresh.library.e<ListView> refreshView) {
    // Advanced before loadData so the callback treats the result as a later page. A throw leaves
    // it advanced.
    fragment.page++;
    try {
      fragment.loadData();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
