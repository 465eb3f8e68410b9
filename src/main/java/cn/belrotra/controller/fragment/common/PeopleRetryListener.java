/*
 * Re-requests the people fragment's current page when its empty placeholder is tapped, choosing
 * the API from the fragment's type as the pull-up path does.
 */
package cn.belrotra.controller.fragment.common;

import android.view.View;

class PeopleRetryListener implements View.OnClickListener {
  final PeopleLoadCallback callback;

  PeopleRetryListener(PeopleLoadCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(View view) {
    try {
      // An empty or tags type loads the notify page, and places loads the comment page, both with
      // the tid argument. Any other type sends nothing. The page is left unchanged, so the retry
      // asks for the same page.
      if ("".equals(callback.fragment.type) || callback.fragment.type.equals("tags")) {
        String tid = callback.fragment.arguments.getString("tid", "");
        callback.fragment.peopleApi.loadNotifyPage(callback.fragment.getActivity(), tid, callback.fragment.page,
            callback.fragment.callback);
      } else if (callback.fragment.type.equals("places")) {
        String tid = callback.fragment.arguments.getString("tid", "");
        callback.fragment.peopleApi.loadCommentPage(callback.fragment.getActivity(), tid, callback.fragment.page,
            callback.fragment.callback);
      }
    } catch (Exception e) {
      // The exception is only printed, since this path did not advance the page and has nothing to
      // roll back.
      e.printStackTrace();
    }
  }
}
