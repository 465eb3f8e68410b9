/*
 * Click handler on the image edit screen that moves on by calling the screen's goToAddMark method.
 */
package cn.belrotra.controller;

import android.view.View;

class EditImageApplyListener implements View.OnClickListener {
    final EditImageActivity activity;

    EditImageApplyListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goToAddMark();
    }
}
