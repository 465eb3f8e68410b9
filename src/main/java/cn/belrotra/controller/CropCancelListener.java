/*
 * Cancel handler for the crop screen that reports RESULT_CANCELED to the caller and closes the
 * screen.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.view.View;

class CropCancelListener implements View.OnClickListener {
    final CropImageActivity activity;

    CropCancelListener(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The result is set before finish so the caller receives it.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
