/*
 * Finishes the owning login activity on click, so its back control returns to the screen
 * underneath.
 */
package cn.belrotra.controller;

import android.view.View;

class LoginBackClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginBackClickListener(LoginActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
