/*
 * Reacts to image upload broadcasts for ShareActivity. On the success action it stores the
 * uploaded file id and submits only if the loading dialog is still showing. Any other action
 * closes the dialog, shows a warning and makes the confirm button clickable again.
 */
package cn.belrotra.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cn.belrotra.model.Parameter;
import cn.belrotra.util.LoadingDialogHelper;
import cn.belrotra.util.ResponseParser;

class UploadImageReceiver extends BroadcastReceiver {

	final ShareActivity activity;

	UploadImageReceiver(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("cn.belrotra.action.upload.image.success")) {
			Parameter parameter = ResponseParser.parseUploadFile(intent.getStringExtra("result"));
			activity.fid = parameter.getName();
			Log.i("info", "fid:   " + activity.fid);
			// 如果加载框在显示那么请求服务器
			if (LoadingDialogHelper.isLoadingShowing()) {
				activity.submit();
			}
		} else {
			LoadingDialogHelper.dismissLoading();
			Toast.makeText(activity, "发布失败请重新上传或者取消上传", Toast.LENGTH_SHORT).show();
			activity.confirmButton.setClickable(true);
		}
	}
}
