/*
 * Shows the loading dialog and reloads marks through the callback's owning activity. Unlike the
 * talent retry, it leaves page unchanged.
 */
package cn.belrotra.controller;

import android.view.View;

import cn.belrotra.util.LoadingDialogHelper;

/**
 * 异常状态点击重试
 * 
 */
class UserMarkRetryClickListener implements View.OnClickListener {

	final UserMarkListCallback owner;

	UserMarkRetryClickListener(UserMarkListCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		LoadingDialogHelper.showLoading(owner.owner);
		owner.owner.loadMarks();
	}

}
