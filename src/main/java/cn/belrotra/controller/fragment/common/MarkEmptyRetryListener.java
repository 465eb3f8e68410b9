/*
 * Performs the same reload on tap as the failure placeholder, but is attached when a successful
 * load returned no tags.
 */
package cn.belrotra.controller.fragment.common;

import android.view.View;

class MarkEmptyRetryListener implements View.OnClickListener {
  final MarkLoadCallback callback;

  MarkEmptyRetryListener(MarkLoadCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(View view) {
    callback.fragment.reload();
  }
}
