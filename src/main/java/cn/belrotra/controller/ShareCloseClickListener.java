/*
 * Click handler that closes the share screen by finishing the activity it holds, saving nothing.
 */
package cn.belrotra.controller;

import android.view.View;
import android.view.View.OnClickListener;

class ShareCloseClickListener implements OnClickListener {

	final ShareActivity activity;
	
	ShareCloseClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
