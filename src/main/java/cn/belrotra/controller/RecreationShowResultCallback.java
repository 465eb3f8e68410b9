/*
 * Passes a successful response string to ActivityNavigator.openMarkActivity from the recreation
 * screen. On failure, a toast asks the user to check the network.
 */
package cn.belrotra.controller;

import android.widget.Toast;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ActivityNavigator;

class RecreationShowResultCallback implements StringCallback {
	
	final RecreationDetailsActivity activity;
	
	RecreationShowResultCallback(RecreationDetailsActivity activity) {
       this.activity = activity;
	}

	@Override
	public void onFail(String tag) {
		Toast.makeText(activity, "请检查您的网络", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String result) {
		ActivityNavigator.openMarkActivity(activity, result);
	}
}
