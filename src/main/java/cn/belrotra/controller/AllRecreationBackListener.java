/*
 * Closes the recreation screen on click by finishing its activity, which returns to whichever
 * screen started it.
 */
package cn.belrotra.controller;

import android.view.View;

class AllRecreationBackListener implements View.OnClickListener {
    final AllRecreationActivity activity;


    AllRecreationBackListener(AllRecreationActivity allRecreationActivity) {
        activity = allRecreationActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
