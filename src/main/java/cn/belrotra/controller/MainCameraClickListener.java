/*
 * Launches the camera to take a photo into a timestamp-named file, keeping the file's uri on the
 * activity for when the result returns.
 */
package cn.belrotra.controller;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

class MainCameraClickListener implements View.OnClickListener {
    private final AlertDialog dialog;
    final MainActivity activity;

    MainCameraClickListener(MainActivity owner, AlertDialog dialog) {
        this.activity = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // Names follow yyyyMMdd-HHmmss, so two shots within the same second get the same file
        // name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HHmmss");
        String fileName = dateFormat.format(new Date());
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        this.activity.photoUri = Uri.fromFile(new File(MainActivity.cameraDir, new StringBuilder(String.valueOf(fileName)).append(".jpg").toString()));
        // The output extra makes the camera write to photoUri; request code 203 identifies this
        // result when it returns to the activity.
        intent.putExtra("output", this.activity.photoUri);
        this.activity.startActivityForResult(intent, 203);
    }
}
