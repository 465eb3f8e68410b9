/*
 * Click handler for the add-mark screen that opens the address search screen and waits for the
 * result it sends back.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

class AddMarkSearchClickListener2 implements View.OnClickListener{

    final AddMarkActivity activity;

    AddMarkSearchClickListener2(AddMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddressSearchActivity.class);
        // The result comes back to the activity tagged with request code 1004.
        activity.startActivityForResult(intent, 1004);
    }
}
