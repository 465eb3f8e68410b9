/*
 * Makes the empty-list placeholder a retry control, reloading the first page through the
 * callback's activity.
 */
package cn.belrotra.controller;

import android.view.View;

class FollowingEmptyRetryListener implements View.OnClickListener {
    final FollowingResultCallback owner;

    FollowingEmptyRetryListener(FollowingResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Page 0 makes the loaded result replace the list.
        this.owner.activity.page = 0;
        this.owner.activity.loadData();
    }
}
