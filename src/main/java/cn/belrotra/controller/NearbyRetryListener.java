/*
 * Tap handler for the empty placeholder. It resets to page 0 and asks the activity for the
 * location again, reaching the activity through the callback that created it.
 */
package cn.belrotra.controller;

import android.view.View;

class NearbyRetryListener implements View.OnClickListener {

    final NearbyRecreationCallback parent;

    NearbyRetryListener(NearbyRecreationCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        this.parent.activity.pageIndex = 0;
        this.parent.activity.requestLocation();
    }
}
