/*
 * Save button handler for the name-change screen; all work is delegated to its saveName method.
 */
package cn.belrotra.controller;

import android.view.View;

class ChangeNameSaveListener implements View.OnClickListener {
    final ChangeNameActivity activity;

    ChangeNameSaveListener(ChangeNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveName();
    }
}
