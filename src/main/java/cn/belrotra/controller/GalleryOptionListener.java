package cn.belrotra.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

/**
 * Gallery option of the camera/gallery chooser: closes the dialog and picks an image, which comes
 * back to the activity's onActivityResult with request code 201.
 */
class GalleryOptionListener implements View.OnClickListener {
    private final AlertDialog dialog;

    final Activity activity;

    GalleryOptionListener(Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 201);
    }
}
