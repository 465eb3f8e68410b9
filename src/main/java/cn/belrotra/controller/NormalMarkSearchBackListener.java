/*
 * Click handler that closes the NormalMarkSearchActivity it was built with by calling finish(),
 * whichever view was clicked.
 */
package cn.belrotra.controller;

import android.view.View;

class NormalMarkSearchBackListener implements View.OnClickListener {

    final NormalMarkSearchActivity activity;

    NormalMarkSearchBackListener(NormalMarkSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
