/*
 * Takes the avatar upload reply and then saves the profile. It parses the uploaded file's name,
 * builds a BookDetail from it and the form fields, and sends it through shareApi with
 * profileListener. On the success path the loading dialog is left open here.
 */
package cn.belrotra.controller;

import android.widget.Toast;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.BookDetail;
import cn.belrotra.model.Parameter;
import cn.belrotra.util.LoadingDialogHelper;
import cn.belrotra.util.ResponseParser;

/**
 * 修改档案保存接口回调
 * 
 */
class SupplementSaveCallback implements StringCallback {

	final SupplementActivity activity;

	SupplementSaveCallback(SupplementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(String result) {
		LoadingDialogHelper.dismissLoading();
		Toast.makeText(activity, "请检查您的网络", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String result) {
		// An exception while building or sending the update closes the loading dialog and says so.
		try {
			Parameter p = ResponseParser.parseUploadFile(result);
			BookDetail user = new BookDetail();
			// The uploaded file name goes in the cover slot, the trimmed nickname in author, sex
			// in intro and the birthday in publisher.
			user.setCover(p.getName());
			user.setAuthor(activity.nameEdit.getText().toString().trim());
			user.setIntro(activity.sex);
			// The birthday is sent as the text shown in the view, not built from the activity's
			// year, month and day fields.
			user.setPublisher(activity.birthdayView.getText().toString());
			// 保存档案
			activity.shareApi.updateProfile(activity, user, activity.profileListener);
		} catch (Exception e) {
			e.printStackTrace();
			LoadingDialogHelper.dismissLoading();
			Toast.makeText(activity, "请检查您的网络", Toast.LENGTH_SHORT).show();
		}

	}

}
