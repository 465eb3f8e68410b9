/*
 * Tapping this control asks the player fragment to show its tab at index 2.
 */
package cn.belrotra.controller.fragment;

import android.view.View;

class PlayerTabTwoClickListener implements View.OnClickListener {
    final PlayerFragment fragment;
    PlayerTabTwoClickListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.showTab(2);
    }
};
