/*
 * Shares the current post text and image to QZone through ShareSDK, after switching the QZone
 * button to its chosen icon.
 */
package cn.belrotra.controller;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import cn.belrotra.R;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

class ShareQzoneClickListener implements OnClickListener {

	final ShareActivity activity;
	
	ShareQzoneClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//分享到Qzone
		activity.qzoneButton.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.share_qzone_choose), null, null);
		// QQ share parameters are built here and sent to the QZone platform. The title and site
		// URLs are fixed, while the text and image path come from the share screen.
		QQ.ShareParams sp = new QQ.ShareParams();
		sp.setTitle("来自Play+的分享");
		sp.setTitleUrl("http://app.sample.example"); // 标题的超链接
		sp.setText(activity.bodyEdit.getText().toString());
		sp.setImagePath(activity.imagePath);
		sp.setSite("BelroTra");
		sp.setSiteUrl("http://app.sample.example");
		Platform qzone = ShareSDK.getPlatform(QZone.NAME);	
		qzone.share(sp);
		// The toast only says publishing is under way; this handler does not wait for the share
		// result.
		Toast.makeText(activity, "正在发布请稍后...",Toast.LENGTH_LONG).show();
	}

}
