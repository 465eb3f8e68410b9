/*
 * Opens NearbyRecreationActivity when clicked; the recreation screen stays open underneath because
 * only a new activity is started.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

class AllRecreationNearbyListener implements View.OnClickListener {
    final AllRecreationActivity activity;


    AllRecreationNearbyListener(AllRecreationActivity allRecreationActivity) {

        activity = allRecreationActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, NearbyRecreationActivity.class);
        activity.startActivity(intent);
    }

}
