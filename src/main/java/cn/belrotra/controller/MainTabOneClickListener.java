/*
 * Switches the main screen to fragment 1 on click, with no login check.
 */
package cn.belrotra.controller;

import android.view.View;

class MainTabOneClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainTabOneClickListener(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        this.activity.showFragment(1);
    }
}
