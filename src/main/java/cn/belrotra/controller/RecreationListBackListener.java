/*
 * Finishes RecreationListActivity, closing the list screen when the view this listener is set on
 * is clicked.
 */
package cn.belrotra.controller;

import android.view.View;

/**
 * 返回上一个界面
 */
class RecreationListBackListener implements View.OnClickListener {
    final RecreationListActivity activity;

    RecreationListBackListener(RecreationListActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		activity.finish();
	}
}
