package cn.belrotra.controller.adpater;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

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
		// Errors are logged and shown as a toast.
		dialog.dismiss();
		try {
			fragment.commentLoader.loadArticleAuth(fragment.getActivity(), fragment.photoEntity.getNid());
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(fragment.getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
		}
	}
	
}
