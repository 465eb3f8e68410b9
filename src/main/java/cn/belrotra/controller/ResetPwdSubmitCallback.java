/*
 * Handles the reply to a reset submission: a reply that parses to true confirms the new password
 * and finishes the screen, while a false one reports a wrong code and keeps the screen open.
 */
package cn.belrotra.controller;

import android.widget.Toast;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ResponseParser;

class ResetPwdSubmitCallback implements StringCallback {
    final ResetPwdAcitvity activity;

    ResetPwdSubmitCallback(ResetPwdAcitvity activity) {
        this.activity = activity;
    }

    /**
     * Failure shows a short message.
     */
    @Override
	public void onFail(String exception) {
		Toast.makeText(activity, "新密码设置失败，请稍后重试！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String result) {
		// 修改密码成功
		if (ResponseParser.parseBooleanResult(result)) {
			Toast.makeText(activity, "新密码设置成功！", Toast.LENGTH_SHORT).show();
			activity.finish();
		} else {
			// The screen stays open so the code can be entered again.
			Toast.makeText(activity, "请输入的验证码有误！", Toast.LENGTH_SHORT).show();
		}
	}
}
