/*
 * Restarts location lookup on click and shows a locating message while the old results are
 * cleared.
 */
package cn.belrotra.controller;

import android.view.View;

class AddressLocateClickListener implements View.OnClickListener {
    final AddressSearchActivity activity;

    AddressLocateClickListener(AddressSearchActivity addressSearchActivity) {

        activity = addressSearchActivity;
    }

    @Override
    public void onClick(View v) {
        activity.requestLocation();
        // The shared list is emptied before the adapter refresh, so the view shows no stale
        // addresses while the new location is pending.
        activity.results.clear();
        activity.adapter.updateAddresses(activity.results);
        activity.locationText.setText("正在定位...");
    }

}
