/*
 * Shares an invitation through ShareSDK's QQ platform when the attached view is clicked, sending a
 * fixed title, title link and text.
 */
package cn.belrotra.controller;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qq.QQ.ShareParams;

class QQShareClickListener implements View.OnClickListener {
    
    final AddFriendsActivity activity;
    
    QQShareClickListener(AddFriendsActivity activity) {
       this.activity = activity;
    }
    
	@Override
	public void onClick(View arg0) {
		ShareParams sp = new ShareParams();
		sp.setTitle("Funbox邀请您参加");
		sp.setTitleUrl("http://www.funbox.example"); // 标题的超链接
		sp.setText("Funbox邀请您参加");
		// The platform is looked up by name at click time and shares the parameters set above.
		Platform qq = ShareSDK.getPlatform (QQ.NAME);
		qq.share(sp);

	}

}
