/*
 * Shows a toast for a collect request: any failure asks the user to log in, and a success chooses
 * between the collected and uncollected messages.
 */
package cn.belrotra.controller;

import android.widget.Toast;

import cn.belrotra.callback.StringCallback;

/**
 * 收藏回调
 */
class RecreationDetailsCollectCallback implements StringCallback {
    final RecreationDetailsActivity activity;

    RecreationDetailsCollectCallback(RecreationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onFail(String exception) {
        Toast.makeText(activity, "请您先登录",Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String result) {
        // Assumes activity.details is already set; its visibility flag picks the message.
        if (activity.details.isVisible()){
            Toast.makeText(activity,"已收藏",Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(activity,"取消收藏",Toast.LENGTH_SHORT).show();
        }
	}
}
