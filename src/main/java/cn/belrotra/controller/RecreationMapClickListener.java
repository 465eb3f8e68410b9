/*
 * Opens the map screen on each click, passing the activity's location field as the "location"
 * extra.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

class RecreationMapClickListener implements View.OnClickListener {
	private final RecreationDetailsActivity activity;
	
	RecreationMapClickListener(RecreationDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, MapActivity.class);
		intent.putExtra("location", activity.location);
		activity.startActivity(intent);
	}

}
