/*
 * Starts UserAgreementActivity from RegistActivity with an explicit intent that carries no extras,
 * leaving the registration screen open.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

/**
 * 点击用户协议
 */
class RegistAgreementListener implements View.OnClickListener {
    final RegistActivity activity;

    RegistAgreementListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
        Intent intent = new Intent(activity,UserAgreementActivity.class);
        activity.startActivity(intent);
	}
}
