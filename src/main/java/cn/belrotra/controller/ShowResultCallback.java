/*
 * Hands a successful response string to ActivityNavigator.openMarkActivity from the play method
 * details screen. Failures are ignored.
 */
package cn.belrotra.controller;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ActivityNavigator;

class ShowResultCallback implements StringCallback {

	final PlayMethodDetailsActivity activity;

	ShowResultCallback(PlayMethodDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(String tag) {
	}

	@Override
	public void onSuccess(String result) {
		ActivityNavigator.openMarkActivity(activity, result);
	}
}
