/*
 * Confirms deleting the shown photo: it closes the dialog and asks the praise loader to act on the
 * photo's node id.
 */
package cn.belrotra.controller;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

class DeleteConfirmListener implements View.OnClickListener {
	final PhotoDetailsActivity activity;
	private final AlertDialog dialog;

	DeleteConfirmListener(PhotoDetailsActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		try {
			activity.praiseLoader.loadArticleAuth(activity,
					activity.photoDetail.getNid());
		} catch (Exception e) {
			e.printStackTrace();
			// This toast only covers an exception thrown by the call itself, not a later server
			// failure.
			Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show();
		}
	}

}
