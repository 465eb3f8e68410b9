/*
 * Shows fragment 3 only when the static loggedIn flag is set; a logged-out user is sent to the
 * login screen instead.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

class MainTabThreeClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainTabThreeClickListener(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.loggedIn) {
            this.activity.showFragment(3);
            return;
        }
        Intent intent = new Intent(this.activity, LoginActivity.class);
        this.activity.startActivity(intent);
    }
}
