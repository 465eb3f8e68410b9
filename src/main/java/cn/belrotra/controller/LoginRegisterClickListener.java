/*
 * Opens the registration screen on click; the login activity is not finished, so it remains
 * underneath.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

class LoginRegisterClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginRegisterClickListener(LoginActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, RegistActivity.class));
    }
}
