/*
 * Click handler that passes each click to OfficialMarkMainActivity.toggleFollow(); the clicked
 * view is ignored.
 */
package cn.belrotra.controller;

import android.view.View;

class OfficialMarkMainRefreshClickListener implements View.OnClickListener {

    final OfficialMarkMainActivity activity;

    OfficialMarkMainRefreshClickListener(OfficialMarkMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.toggleFollow();
    }
}
