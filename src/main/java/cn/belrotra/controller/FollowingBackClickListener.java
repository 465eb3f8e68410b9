/*
 * Finishes the owning following activity on click, so its back control returns to the screen
 * underneath.
 */
package cn.belrotra.controller;

import android.view.View;

class FollowingBackClickListener implements View.OnClickListener {
    final FollowingActivity activity;

    FollowingBackClickListener(FollowingActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
