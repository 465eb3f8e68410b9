/*
 * Opens a ShareSDK share dialog for Sina Weibo with a fixed invitation text when the bound view is
 * clicked.
 */
package cn.belrotra.controller;

import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;

/**
 * 分享给sina点击监听器。
 */
class SinaClickListener implements View.OnClickListener {

	private final AddFriendsActivity activity;

	SinaClickListener(AddFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		OnekeyShare oks = new OnekeyShare();

		oks.setPlatform(SinaWeibo.NAME);

		oks.setText("play+邀请您参加");

		oks.setDialogMode();

		oks.show(this.activity);
	}

}
