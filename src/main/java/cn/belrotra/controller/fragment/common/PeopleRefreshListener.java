package cn.belrotra.controller.fragment.common;

import android.widget.ListView;

class PeopleRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {
  final PeopleFragment fragment;

  PeopleRefreshListener(PeopleFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {

  }

  @Override
  public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
    // The page is advanced before the request so the callback appends, and it is rolled back if
    // the request throws. Only empty, "tags" and "places" types issue a request.
    fragment.page = fragment.page + 1;
    try {
      if ("".equals(fragment.type) || fragment.type.equals("tags")) {

        String tid = fragment.arguments.getString("tid", "");
        fragment.peopleApi.loadNotifyPage(fragment.getActivity(), tid, fragment.page, fragment.callback);
      } else if (fragment.type.equals("places")) {
        String tid = fragment.arguments.getString("tid", "");
        fragment.peopleApi.loadCommentPage(fragment.getActivity(), tid, fragment.page, fragment.callback);
      }
    } catch (

        Exception e)

    {
      fragment.page--;
      e.printStackTrace();
    }
  }
}
