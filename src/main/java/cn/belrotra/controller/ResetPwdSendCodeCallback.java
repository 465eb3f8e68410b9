/*
 * Shows a failure toast both when the request fails and when the reply parses to false; a true
 * reply shows nothing.
 */
package cn.belrotra.controller;

import android.widget.Toast;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ResponseParser;

/**
 * 发送验证码回调
 */
class ResetPwdSendCodeCallback implements StringCallback {
    final ResetPwdAcitvity activity;

    ResetPwdSendCodeCallback(ResetPwdAcitvity activity) {
        this.activity = activity;
    }

    @Override
	public void onFail(String exception) {
        Toast.makeText(activity, "发送验证码失败",Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String result) {
		// A delivered reply can still report failure through its body.
		if (!ResponseParser.parseBooleanResult(result)) {
			Toast.makeText(activity, "发送验证码失败",Toast.LENGTH_SHORT).show();
		}
	}
}
