/*
 * Calls the activity's toggleFollow every time the attached view is clicked.
 */
package cn.belrotra.controller;

import android.view.View;

class PlayerMainClickListener implements View.OnClickListener {
    
	final PlayerMainActivity activity;
	
	PlayerMainClickListener(PlayerMainActivity activity) {
        this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.toggleFollow();
	}

}
