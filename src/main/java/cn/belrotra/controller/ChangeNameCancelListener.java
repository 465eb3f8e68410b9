/*
 * Cancel button handler that closes the name-change screen without setting a result here.
 */
package cn.belrotra.controller;

import android.view.View;

class ChangeNameCancelListener implements View.OnClickListener {
    final ChangeNameActivity activity;

    ChangeNameCancelListener(ChangeNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
