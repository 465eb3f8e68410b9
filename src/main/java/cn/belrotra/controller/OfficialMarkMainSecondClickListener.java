/*
 * Click handler that calls the static OfficialMarkMainActivity.switchTab with this activity and
 * index 1; the top-tab listener passes 0 instead.
 */
package cn.belrotra.controller;

import android.view.View;

class OfficialMarkMainSecondClickListener implements View.OnClickListener {

    final OfficialMarkMainActivity activity;

    OfficialMarkMainSecondClickListener(OfficialMarkMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OfficialMarkMainActivity.switchTab(this.activity, 1);
    }
}
