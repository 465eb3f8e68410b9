/*
 * Shows the camera dialog to a logged-in user; otherwise opens the login screen. The check reads
 * the static loggedIn flag that is set when login completes.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

class MainHomeClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainHomeClickListener(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.loggedIn) {
            this.activity.showCameraDialog();
            return;
        }
        Intent intent = new Intent(this.activity, LoginActivity.class);
        this.activity.startActivity(intent);
    }
}
