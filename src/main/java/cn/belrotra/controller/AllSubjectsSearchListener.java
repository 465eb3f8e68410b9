/*
 * Launches SearchActivity from the subjects screen on click; the subjects screen is not finished,
 * so back returns to it.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

class AllSubjectsSearchListener implements View.OnClickListener {
    final AllSubjectsActivity activity;


    AllSubjectsSearchListener(AllSubjectsActivity allSubjectsActivity) {
        activity = allSubjectsActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
    }
}
