/*
 * Reloads the table fragment, reached through the load callback that built the empty view, when
 * that view is tapped.
 */
package cn.belrotra.controller.fragment.common;

import android.view.View;

class TableRetryListener implements View.OnClickListener {
  final TableLoadCallback callback;

  TableRetryListener(TableLoadCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(View view) {
    callback.fragment.reload();
  }
}
