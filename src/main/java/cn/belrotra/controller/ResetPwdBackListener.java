/*
 * Finishes ResetPwdAcitvity, closing the reset screen when the view this listener is set on is
 * clicked.
 */
package cn.belrotra.controller;

import android.view.View;

class ResetPwdBackListener implements View.OnClickListener {
    final ResetPwdAcitvity activity;

    ResetPwdBackListener(ResetPwdAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
