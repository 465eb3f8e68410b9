/*
 * Closes the play method details screen by finishing its activity when the attached view is
 * clicked.
 */
package cn.belrotra.controller;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {
    
	final PlayMethodDetailsActivity activity;
	
	FinishClickListener2(PlayMethodDetailsActivity activity) {
        this.activity = activity;
	}
	    
	@Override
	public void onClick(View paramView) {
		activity.finish();
	}
}
