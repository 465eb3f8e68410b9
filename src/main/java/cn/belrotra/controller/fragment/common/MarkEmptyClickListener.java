/*
 * Reloads the fragment, reached through the owning callback, when the placeholder shown after a
 * failed tag load is tapped.
 */
package cn.belrotra.controller.fragment.common;

import android.view.View;

class MarkEmptyClickListener implements View.OnClickListener {
  final MarkLoadCallback callback;

  MarkEmptyClickListener(MarkLoadCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(View view) {
    callback.fragment.reload();
  }
}
