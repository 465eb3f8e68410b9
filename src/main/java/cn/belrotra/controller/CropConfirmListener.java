package cn.belrotra.controller;

import android.view.View;

class CropConfirmListener implements View.OnClickListener {
    final CropImageActivity activity;

    CropConfirmListener(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Confirm click handler: it crops; the crop screen closes when the edit screen returns its result.
        activity.crop();
    }
}
