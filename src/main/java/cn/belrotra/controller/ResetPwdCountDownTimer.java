/*
 * Countdown for the reset screen's get-code button: ticks show the remaining whole seconds, and
 * finishing re-enables the button with resend text and the reset selector background.
 */
package cn.belrotra.controller;

import android.os.CountDownTimer;

import cn.belrotra.R;

/**
 * 控制重新获取短信验证码控件
 */
class ResetPwdCountDownTimer extends CountDownTimer {
    final ResetPwdAcitvity activity;

    ResetPwdCountDownTimer(ResetPwdAcitvity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
	public void onFinish() {
        activity.getCodeButton.setEnabled(true);
        activity.getCodeButton.setText("重发验证码");
        activity.getCodeButton.setBackground(activity.getResources().getDrawable(R.drawable.reset_pwd_node_btn_selecter));
	}

	@Override
	public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 9,999 ms left shows 9.
        activity.getCodeButton.setText("重新获取(" + millisUntilFinished / 1000+")");
	}
}
