/*
 * Cancel button of the address search screen, which closes the screen without setting a result of
 * its own.
 */
package cn.belrotra.controller;

import android.view.View;

class AddressSearchCancelListener implements View.OnClickListener{

    final AddressSearchActivity activity;

    AddressSearchCancelListener(AddressSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }
}
