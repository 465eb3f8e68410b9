/*
 * Opens the tag page once its request succeeds by handing the raw response body to
 * ActivityNavigator.openMarkActivity, with PhotoDetailsActivity as the context.
 */
package cn.belrotra.controller;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ActivityNavigator;

/**
 * 请求成功后打开标签页面的回调。
 */
class PhotoDetailsCallback implements StringCallback {

	private final PhotoDetailsActivity activity;

	PhotoDetailsCallback(PhotoDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(String errorInfo) {

	}

	@Override
	public void onSuccess(String jsonBody) {
		ActivityNavigator.openMarkActivity(this.activity, jsonBody);
	}

}
