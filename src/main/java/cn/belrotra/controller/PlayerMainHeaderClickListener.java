/*
 * Calls the activity's closeShare every time the attached header view is clicked.
 */
package cn.belrotra.controller;

import android.view.View;

class PlayerMainHeaderClickListener implements View.OnClickListener {
    
	final PlayerMainActivity activity;
	
	PlayerMainHeaderClickListener(PlayerMainActivity activity) {
        this.activity = activity;
	}
	    
	@Override
	public void onClick(View arg0) {
		activity.closeShare();
	}

}
