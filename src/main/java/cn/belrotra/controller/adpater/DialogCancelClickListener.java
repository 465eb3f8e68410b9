/*
 * Closes the dialog it was built with when its button is clicked, and does nothing else.
 */
package cn.belrotra.controller.adpater;

import android.app.AlertDialog;
import android.view.View;

class DialogCancelClickListener implements View.OnClickListener{

	final PhotoFragment fragment;
	private final AlertDialog dialog;

	DialogCancelClickListener(PhotoFragment fragment, AlertDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
