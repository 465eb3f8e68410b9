/*
 * Opens RecreationFromDateActivity on click from the subjects screen, which stays on the back
 * stack because it is not finished.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

class AllSubjectsDateListener implements View.OnClickListener {
    final AllSubjectsActivity activity;

    AllSubjectsDateListener(AllSubjectsActivity allSubjectsActivity) {

        activity = allSubjectsActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RecreationFromDateActivity.class);
        activity.startActivity(intent);
    }

}
