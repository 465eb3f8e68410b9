/*
 * Opens the password reset screen on click; the login activity is not finished, so it remains
 * underneath.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

class LoginResetPwdClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginResetPwdClickListener(LoginActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, ResetPwdAcitvity.class));
    }
}
