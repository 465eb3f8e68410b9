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
	 * Failures are silent. Only a success shows a toast.
	 */
	@Override
	public void onFail(String info) {
	}

	@Override
	public void onSuccess(String jsonBody) {
		Toast.makeText(this.activity, "更新成功", Toast.LENGTH_SHORT).show();
	}

}
