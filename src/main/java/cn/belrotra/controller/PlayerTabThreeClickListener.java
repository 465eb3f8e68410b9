/*
 * Asks PlayerActivity to show tab number 3 when the attached view is clicked.
 */
package cn.belrotra.controller;

import android.view.View;

class PlayerTabThreeClickListener implements View.OnClickListener {
    
	final PlayerActivity activity;
	
	PlayerTabThreeClickListener(PlayerActivity activity) {
		this.activity = activity;
	}
	    
	public void onClick(View paramView) {
		activity.showTab(3);
	}
}
