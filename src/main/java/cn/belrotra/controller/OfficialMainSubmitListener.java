/*
 * Click handler that passes each click to OfficialMainActivity.toggleFollow(), whichever view was
 * clicked.
 */
package cn.belrotra.controller;

import android.view.View;

class OfficialMainSubmitListener implements View.OnClickListener {

    final OfficialMainActivity activity;

    OfficialMainSubmitListener(OfficialMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.toggleFollow();
    }
}
