/*
 * Shows fragment 2 only when the static loggedIn flag is set; a logged-out user is sent to the
 * login screen instead.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

class MainTabTwoClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainTabTwoClickListener(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.loggedIn) {
            this.activity.showFragment(2);
            return;
        }
        Intent intent = new Intent(this.activity, LoginActivity.class);
        this.activity.startActivity(intent);
    }
}
