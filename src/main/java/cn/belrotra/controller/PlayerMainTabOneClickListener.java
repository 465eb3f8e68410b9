/*
 * Asks PlayerMainActivity to show tab number 1 when the attached view is clicked.
 */
package cn.belrotra.controller;

import android.view.View;

class PlayerMainTabOneClickListener implements View.OnClickListener {
    
	final PlayerMainActivity activity;
	
	PlayerMainTabOneClickListener(PlayerMainActivity activity) {
        this.activity = activity;
	}
	    
	public void onClick(View paramView) {
		activity.showTab(1);
	}
}
