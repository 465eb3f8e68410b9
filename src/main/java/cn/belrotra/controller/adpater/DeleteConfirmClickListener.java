package cn.belrotra.controller.adpater;

import android.app.AlertDialog;
import android.view.View;

class DeleteConfirmClickListener implements View.OnClickListener{

	final PhotoFragment fragment;
	private final AlertDialog dialog;

	DeleteConfirmClickListener(PhotoFragment fragment, AlertDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The dialog closes before the delete request, so it closes even if the request throws.
		// Errors are only logged.
		dialog.dismiss();
		try {
			fragment.commentLoader.loadArticleAuth(fragment.getActivity(), fragment.photoEntity.getNid());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
