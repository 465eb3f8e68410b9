/*
 * Starts SearchActivity on click from the recreation screen, which keeps running beneath the
 * search and is shown again on back.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

class AllRecreationSearchListener implements View.OnClickListener {
    final AllRecreationActivity activity;

    AllRecreationSearchListener(AllRecreationActivity allRecreationActivity) {
        activity = allRecreationActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
    }
}
