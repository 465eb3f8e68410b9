/*
 * Toggles the collection state of the recreation item for logged-in users; other users get a toast
 * asking them to log in first.
 */
package cn.belrotra.controller;

import android.view.View;
import android.widget.Toast;

class RecreationLikeClickListener implements View.OnClickListener {
	final RecreationDetailsActivity activity;
	
    RecreationLikeClickListener(RecreationDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (MainActivity.loggedIn) {
			activity.toggleCollection();
		} else {
			Toast.makeText(activity, "请您先登录", Toast.LENGTH_SHORT).show();
		}

	}
}
