/*
 * Toggles the saved state of the play method for a logged-in user; otherwise it only shows a toast
 * asking the user to log in.
 */
package cn.belrotra.controller;

import android.view.View;
import android.widget.Toast;

class PlayMethodLoginClickListener implements View.OnClickListener {
	final PlayMethodDetailsActivity activity;

	PlayMethodLoginClickListener(PlayMethodDetailsActivity activity) {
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
