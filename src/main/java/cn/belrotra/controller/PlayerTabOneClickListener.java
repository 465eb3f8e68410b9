/*
 * Asks PlayerActivity to show tab number 1 when the attached view is clicked.
 */
package cn.belrotra.controller;

import android.view.View;

class PlayerTabOneClickListener implements View.OnClickListener {
    
	final PlayerActivity activity;
	
	PlayerTabOneClickListener(PlayerActivity activity) {
		this.activity = activity;
	}
	    
	public void onClick(View paramView) {
		activity.showTab(1);
	}
}
