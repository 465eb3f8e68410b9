/*
 * Click handler for the crop screen's tool button; it delegates to the screen's rotateAndDetect
 * method.
 */
package cn.belrotra.controller;

import android.view.View;

class CropToolClickListener implements View.OnClickListener {
    final CropImageActivity activity;

    CropToolClickListener(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rotateAndDetect();
    }
}
