/*
 * Routes a click on the login submit control to the owning activity's login method.
 */
package cn.belrotra.controller;

import android.view.View;

class LoginSubmitClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginSubmitClickListener(LoginActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        this.activity.login();
    }
}
