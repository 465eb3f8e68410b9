/*
 * Shares the post image to WeChat Moments through ShareSDK, using the post text as the title. If
 * that text is empty, it refuses with a toast.
 */
package cn.belrotra.controller;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import cn.belrotra.R;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

class ShareWechatMomentsClickListener implements OnClickListener {

	final ShareActivity activity;
	
	ShareWechatMomentsClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//分享到微信朋友圈
		Wechat.ShareParams sp = new Wechat.ShareParams();	
		sp.setShareType(WechatMoments.SHARE_IMAGE);
		// 设置标题
		if(activity.bodyEdit.getText().toString() !=null&&!"".equals(activity.bodyEdit.getText().toString())){
			sp.setTitle(activity.bodyEdit.getText().toString());
			sp.setImagePath(activity.imagePath);
			activity.weixinButton.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.share_weixin_choose), null, null);
			Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);				
			wechat.share(sp);
			
			Toast.makeText(activity, "正在发布请稍后...",Toast.LENGTH_LONG).show();
		}else{
			Toast.makeText(activity, "标题不能为空",Toast.LENGTH_LONG).show();
		}
	}

}
