/*
 * Opens NearbyRecreationActivity on click; the subjects screen is not finished, so back returns to
 * it.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

class AllSubjectsNearbyListener implements View.OnClickListener {
    final AllSubjectsActivity activity;

    AllSubjectsNearbyListener(AllSubjectsActivity allSubjectsActivity) {

        activity = allSubjectsActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, NearbyRecreationActivity.class);
        activity.startActivity(intent);
    }

}
