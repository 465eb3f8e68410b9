/*
 * Click handler that only dismisses the dialog it was built with; the edit screen it holds is not
 * used at all.
 */
package cn.belrotra.controller;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final EditImageActivity activity;
    private final AlertDialog dialog;

    DialogDismissListener(EditImageActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
