/*
 * Tapping this control asks the player fragment to show its tab at index 3.
 */
package cn.belrotra.controller.fragment;

import android.view.View;

class PlayerTabThreeClickListener implements View.OnClickListener {
    final PlayerFragment fragment;
    PlayerTabThreeClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.showTab(3);
    }
};
