/*
 * Opens OfficialMainActivity on each click and sends the activity's website field under the "uid"
 * key.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

class RecreationOfficialClickListener implements View.OnClickListener {
	final RecreationDetailsActivity activity;

	RecreationOfficialClickListener(RecreationDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, OfficialMainActivity.class);
		intent.putExtra("uid", activity.website);
		activity.startActivity(intent);
	}

}
