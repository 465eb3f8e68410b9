/*
 * Handles the server reply to publishing a post. Both paths close the loading dialog and re-enable
 * the confirm button that the submit handler disabled.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.LoadingDialogHelper;

class ShareResultCallback implements StringCallback {

	final ShareActivity activity;
	
	ShareResultCallback(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(String info) {
		LoadingDialogHelper.dismissLoading();
		Toast.makeText(activity, "不能含有特殊字符", Toast.LENGTH_SHORT).show();
		activity.confirmButton.setClickable(true);
	}

	@Override
	public void onSuccess(String info) {
		LoadingDialogHelper.dismissLoading();
		Log.i("info", "result:    " + info);
		Toast.makeText(activity, "发布成功！", Toast.LENGTH_SHORT).show();
		// On success, editing screens still reachable through their static instance fields are
		// finished first. Then a share-success broadcast limited to this package is sent and the
		// share screen closes.
		if(EditImageActivity.instance != null){
			EditImageActivity.instance.finish();
		}
		if(AddMarkActivity.instance != null){
			AddMarkActivity.instance.finish();
		}
		Intent intent = new Intent("cn.belrotra.action.share.success");
		intent.setPackage(activity.getPackageName());
		activity.sendBroadcast(intent);
		activity.finish();
		activity.confirmButton.setClickable(true);
	}

}
