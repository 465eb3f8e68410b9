/*
 * Passes a successful list reply to activity.handleListResult; on failure it steps a later page
 * back so that page is requested again, and shows a network toast.
 */
package cn.belrotra.controller;

import android.widget.Toast;

import cn.belrotra.callback.StringCallback;

/**
 * 娱乐列表的回调
 */
class RecreationListCallback implements StringCallback {
    final RecreationListActivity activity;

    RecreationListCallback(RecreationListActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onFail(String exception) {
		if (activity.page > 0) {
			activity.page--;
		}
		Toast.makeText(activity, "请检查您的网络", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String result) {
		activity.handleListResult(result);
	}
}
