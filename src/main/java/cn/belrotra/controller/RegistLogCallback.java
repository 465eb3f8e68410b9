/*
 * Logs a successful reply under the info tag and does nothing else; a failure shows a toast asking
 * the user to check the network.
 */
package cn.belrotra.controller;

import android.util.Log;
import android.widget.Toast;

import cn.belrotra.callback.StringCallback;

class RegistLogCallback implements StringCallback {
    final RegistActivity activity;

    RegistLogCallback(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onFail(String exception) {
        Toast.makeText(activity, "请检查您的网络", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String result) {

        Log.i("info",result);
	}
}
