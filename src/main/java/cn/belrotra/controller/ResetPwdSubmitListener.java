/*
 * Calls ResetPwdAcitvity.submitReset on every click, leaving any checks to the activity.
 */
package cn.belrotra.controller;

import android.view.View;

class ResetPwdSubmitListener implements View.OnClickListener {
    final ResetPwdAcitvity activity;

    ResetPwdSubmitListener(ResetPwdAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitReset();
    }
}
