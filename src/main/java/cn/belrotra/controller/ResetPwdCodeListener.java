/*
 * Calls ResetPwdAcitvity.requestCode on every click, leaving any checks to the activity.
 */
package cn.belrotra.controller;

import android.view.View;

class ResetPwdCodeListener implements View.OnClickListener {
    final ResetPwdAcitvity activity;

    ResetPwdCodeListener(ResetPwdAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestCode();
    }
}
