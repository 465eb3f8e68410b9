/*
 * Reports the result of a profile update only as a short toast and changes no state on the edit
 * page.
 */
package cn.belrotra.controller;

import android.widget.Toast;

import cn.belrotra.callback.StringCallback;

/**
 * 保存用户信息接口回调。
 */
class PersonalEditSuccessCallback implements StringCallback {

	private final PersonalEditAcitvity activity;

	PersonalEditSuccessCallback(PersonalEditAcitvity activity) {
		this.activity = activity;
	}

	/**
	 * A failure shows "更新失败" and a success shows "更新成功".
	 */
	@Override
	public void onFail(String info) {
		Toast.makeText(this.activity, "更新失败", Toast.LENGTH_SHORT).show();
	}

	/**
	 * The response body is not read.
	 */
	@Override
	public void onSuccess(String jsonBody) {
		Toast.makeText(this.activity, "更新成功", Toast.LENGTH_SHORT).show();
	}

}
