/*
 * Finishes the subjects screen when its back control is clicked, so the previous activity returns
 * to view.
 */
package cn.belrotra.controller;

import android.view.View;

class AllSubjectsBackListener implements View.OnClickListener {
    final AllSubjectsActivity activity;

    AllSubjectsBackListener(AllSubjectsActivity allSubjectsActivity) {
        activity = allSubjectsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
