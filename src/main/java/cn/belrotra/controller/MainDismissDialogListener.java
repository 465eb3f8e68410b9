/*
 * Dismisses the dialog it was built with when clicked and does nothing else.
 */
package cn.belrotra.controller;

import android.app.AlertDialog;
import android.view.View;

class MainDismissDialogListener implements View.OnClickListener {
    private final AlertDialog dialog;
    final MainActivity activity;

    MainDismissDialogListener(MainActivity owner, AlertDialog dialog) {
        this.activity = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
