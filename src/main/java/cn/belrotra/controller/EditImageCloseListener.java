/*
 * Close button handler that finishes the image edit screen without saving anything itself.
 */
package cn.belrotra.controller;

import android.view.View;

class EditImageCloseListener implements View.OnClickListener {
    final EditImageActivity activity;

    EditImageCloseListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
