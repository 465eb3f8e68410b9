/*
 * Shares the post text and image to Sina Weibo through ShareSDK, after switching the Weibo button
 * to its chosen icon.
 */
package cn.belrotra.controller;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import cn.belrotra.R;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

class ShareWeiboClickListener implements OnClickListener {

	final ShareActivity activity;
	
	ShareWeiboClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//分享到微博
		activity.weiboButton.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.share_weibo_choose), null, null);
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		sp.setText(activity.bodyEdit.getText().toString());								
		sp.setImagePath(activity.imagePath);
		Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);				
		weibo.share(sp);
		// The success toast shows right after share is called, without waiting for any outcome
		// from the platform.
		Toast.makeText(activity, "发布成功", Toast.LENGTH_LONG).show();
	}

}
