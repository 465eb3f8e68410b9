/*
 * Restarts loading from the first page by setting activity.page to 0 before calling requestData.
 */
package cn.belrotra.controller;

import android.view.View;

class RecreationListReloadListener implements View.OnClickListener {
    final RecreationListActivity activity;

    RecreationListReloadListener(RecreationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.page = 0;
        activity.requestData();
    }
}
