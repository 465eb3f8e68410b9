/*
 * Asks PlayerActivity to show tab number 2 when the attached view is clicked.
 */
package cn.belrotra.controller;

import android.view.View;

class PlayerTabTwoClickListener implements View.OnClickListener {
    
	final PlayerActivity activity;
	
	PlayerTabTwoClickListener(PlayerActivity activity) {
		this.activity = activity;
	}
	    
	public void onClick(View paramView) {
		activity.showTab(2);
	}
}
