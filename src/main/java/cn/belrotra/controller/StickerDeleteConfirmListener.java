/*
 * Confirm handler for deleting the current sticker. It closes the dialog, removes the editable
 * image from its container, and clears both the image and the selected spec.
 */
package cn.belrotra.controller;

import android.app.AlertDialog;
import android.view.View;

class StickerDeleteConfirmListener implements View.OnClickListener {
    final EditImageActivity activity;
    private final AlertDialog dialog;

    StickerDeleteConfirmListener(EditImageActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.imageContainer.removeView(activity.editableImage);
        // Both fields are nulled after removal so later code sees no sticker selected.
        activity.editableImage = null;
        activity.currentSpec = null;
    }
}
