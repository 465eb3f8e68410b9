/*
 * Click handler that calls the static OfficialMarkMainActivity.switchTab with this activity and
 * index 0; the second-tab listener passes 1 instead.
 */
package cn.belrotra.controller;

import android.view.View;

class OfficialMarkMainTopClickListener implements View.OnClickListener {

    final OfficialMarkMainActivity activity;

    OfficialMarkMainTopClickListener(OfficialMarkMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OfficialMarkMainActivity.switchTab(this.activity, 0);
    }
}
