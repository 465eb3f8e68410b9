/*
 * Shares a fixed invitation title and text to Wechat friends through ShareSDK on each click of the
 * attached view.
 */
package cn.belrotra.controller;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

class WechatShareClickListener implements View.OnClickListener {
    
	final AddFriendsActivity activity;
	
    WechatShareClickListener(AddFriendsActivity activity) {
        this.activity = activity;
    }
	    
	@Override
	public void onClick(View arg0) {
		Wechat.ShareParams wechatSp = new Wechat.ShareParams();
		wechatSp.setShareType(1);
		wechatSp.setTitle("Funbox邀请您参加");
		wechatSp.setText("Funbox邀请您参加");
		// Unlike the QQ share, no title link is set before the platform is looked up by name and
		// shares.
		Platform weixin = ShareSDK.getPlatform (Wechat.NAME);
		weixin.share(wechatSp);

	}

}
