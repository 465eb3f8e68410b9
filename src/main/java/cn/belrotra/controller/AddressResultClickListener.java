/*
 * Handles item clicks on the place result list of AddressSearchActivity by returning the clicked
 * entry of activity.results to the caller and closing the activity.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Returns the tapped place under "entity".
 */
class AddressResultClickListener implements AdapterView.OnItemClickListener {

    final AddressSearchActivity activity;

    AddressResultClickListener(AddressSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The position indexes activity.results directly, so row n must show results[n].
        intent.putExtra("entity", activity.results.get(position));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
