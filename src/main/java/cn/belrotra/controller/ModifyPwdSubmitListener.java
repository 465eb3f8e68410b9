/*
 * Click handler that passes each click to ModifyPwdActivity.submitNewPassword(), whichever view
 * was clicked.
 */
package cn.belrotra.controller;

import android.view.View;

class ModifyPwdSubmitListener implements View.OnClickListener {

    final ModifyPwdActivity activity;

    ModifyPwdSubmitListener(ModifyPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.submitNewPassword();
    }
}
