/*
 * Opens RecreationFromDateActivity on click, leaving the recreation screen on the back stack
 * because it is not finished.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

class AllRecreationDateListener implements View.OnClickListener {
    final AllRecreationActivity activity;


    AllRecreationDateListener(AllRecreationActivity allRecreationActivity) {
        activity = allRecreationActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RecreationFromDateActivity.class);
        activity.startActivity(intent);
    }

}
