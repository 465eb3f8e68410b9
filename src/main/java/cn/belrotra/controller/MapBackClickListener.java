/*
 * Finishes the owning map activity on click, so its back control returns to the screen underneath.
 */
package cn.belrotra.controller;

import android.view.View;

class MapBackClickListener implements View.OnClickListener {
    final MapActivity activity;

    MapBackClickListener(MapActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
