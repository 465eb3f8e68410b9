/*
 * Asks PlayerMainActivity to show tab number 2 when the attached view is clicked.
 */
package cn.belrotra.controller;

import android.view.View;

class PlayerMainTabTwoClickListener implements View.OnClickListener {
    
	final PlayerMainActivity activity;
	
	PlayerMainTabTwoClickListener(PlayerMainActivity activity) {
        this.activity = activity;
	}
	    
	public void onClick(View paramView) {
		activity.showTab(2);
	}
}
