/*
 * Finishes the player cover activity whenever the attached view is clicked.
 */
package cn.belrotra.controller;

import android.view.View;

class PlayerCoverBackClickListener implements View.OnClickListener {
    
	final PlayerCoverActivity activity;
	
	PlayerCoverBackClickListener(PlayerCoverActivity activity) {
        this.activity = activity;
	}
	    
	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
