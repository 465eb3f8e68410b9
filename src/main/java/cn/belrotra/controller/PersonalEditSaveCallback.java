/*
 * Handles an avatar upload response by taking the uploaded file's name and sending it as the cover
 * field of a profile update.
 */
package cn.belrotra.controller;

import android.widget.Toast;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.BookDetail;
import cn.belrotra.model.Parameter;
import cn.belrotra.util.ResponseParser;

/**
 * 头像上传接口回调。
 */
class PersonalEditSaveCallback implements StringCallback {

	private final PersonalEditAcitvity activity;

	PersonalEditSaveCallback(PersonalEditAcitvity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(String info) {
		Toast.makeText(this.activity, "更新失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String jsonBody) {
		try {
			// An exception from parsing or from the update call is printed and reported as 更新失败,
			// as is a failed request. The 更新成功 toast shows right after updateProfile returns.
			Parameter param = ResponseParser.parseUploadFile(jsonBody);
			BookDetail userInfo = new BookDetail();
			userInfo.setCover(param.getName());
			this.activity.userEditApi.updateProfile(this.activity, userInfo, this.activity.saveCallback);
			Toast.makeText(this.activity, "更新成功", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this.activity, "更新失败", Toast.LENGTH_SHORT).show();
		}
	}

}
