/*
 * Dismisses the AlertDialog given at construction on each click, leaving the AddMarkActivity
 * itself open.
 */
package cn.belrotra.controller;

import android.app.AlertDialog;
import android.view.View;

class AddMarkDismissListener implements View.OnClickListener {
    final AddMarkActivity activity;
    /**
     * The one dialog this listener closes, fixed for the listener's lifetime.
     */
    private final AlertDialog dialog;

    AddMarkDismissListener(AddMarkActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
