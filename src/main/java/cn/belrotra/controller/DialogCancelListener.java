/*
 * Closes the given dialog when clicked and does nothing else.
 */
package cn.belrotra.controller;

import android.app.AlertDialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
	final PhotoDetailsActivity activity;
	private final AlertDialog dialog;

	DialogCancelListener(PhotoDetailsActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
