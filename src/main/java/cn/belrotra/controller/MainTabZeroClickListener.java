/*
 * Switches the main screen to fragment 0 on click, with no login check.
 */
package cn.belrotra.controller;

import android.view.View;

class MainTabZeroClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainTabZeroClickListener(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        this.activity.showFragment(0);
    }
}
