/*
 * Reports the result of a collect request as a toast. A failed request asks the user to log in
 * first.
 */
package cn.belrotra.controller;

import android.widget.Toast;

import cn.belrotra.callback.StringCallback;

class CollectToastCallback implements StringCallback {

	final PlayMethodDetailsActivity activity;
	
	CollectToastCallback(PlayMethodDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFail(String tag) {
		Toast.makeText(activity, "请您先登录", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onSuccess(String tag) {
		// The message follows methodDetails.isVisible() rather than the response: true shows the
		// collected message, false the cancelled one.
		if(activity.methodDetails.isVisible()) {
			Toast.makeText(activity, "已收藏", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, "取消收藏", Toast.LENGTH_SHORT).show();
		}
	}
}
