/*
 * Publish button handler that calls submit once fid is set, and otherwise only shows the loading
 * dialog. Either way it disables the button to block repeat taps until a reply callback re-enables
 * it.
 */
package cn.belrotra.controller;

import android.view.View;
import android.view.View.OnClickListener;

import cn.belrotra.util.LoadingDialogHelper;

class ShareSubmitClickListener implements OnClickListener {

	final ShareActivity activity;
	
	ShareSubmitClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//发布按钮
		if(activity.fid == null){
			LoadingDialogHelper.showLoading(activity);
		}else{
			//上传数据
			activity.submit();
		}
		activity.confirmButton.setClickable(false);
	}

}
