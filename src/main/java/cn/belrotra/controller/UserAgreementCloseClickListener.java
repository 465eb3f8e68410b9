/*
 * Finishes UserAgreementActivity when the close view is clicked; nothing else happens.
 */
package cn.belrotra.controller;

import android.view.View;

/**
 * 关闭按钮点击事件
 * 
 */
class UserAgreementCloseClickListener implements View.OnClickListener {

	final UserAgreementActivity activity;
	
	UserAgreementCloseClickListener(UserAgreementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
