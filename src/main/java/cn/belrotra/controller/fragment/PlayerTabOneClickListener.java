/*
 * Tapping this control asks the player fragment to show its tab at index 1.
 */
package cn.belrotra.controller.fragment;

import android.view.View;

class PlayerTabOneClickListener implements View.OnClickListener {
    final PlayerFragment fragment;
    PlayerTabOneClickListener(PlayerFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.showTab(1);
    }
}
