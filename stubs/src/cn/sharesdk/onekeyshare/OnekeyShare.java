/*
 * Stand-in for ShareSDK (cn.sharesdk.*), sign-in and sharing through QQ, QZone, Sina Weibo and WeChat, which can't be
 * had. Written from the app's calls. The one-key share panel: a dialog of the platforms (or only the one set), the choice shares through that platform.
 */
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {

	private static final String[] PLATFORMS = { "QQ", "QZone", "SinaWeibo", "Wechat", "WechatMoments" };

	private final Platform.ShareParams params = new Platform.ShareParams();
	private String platform;
	private boolean silent;

	public void setTitle(String title) {
		params.setTitle(title);
	}

	public void setText(String text) {
		params.setText(text);
	}

	public void setImageUrl(String imageUrl) {
		params.setImageUrl(imageUrl);
	}

	public void setImagePath(String imagePath) {
		params.setImagePath(imagePath);
	}

	public void setSite(String site) {
		params.setSite(site);
	}

	public void setSiteUrl(String siteUrl) {
		params.setSiteUrl(siteUrl);
	}

	/** Silent: share to the set platform without showing anything. */
	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setDialogMode() {
	}

	public void show(Context context) {
		final String[] names = platform != null ? new String[] { platform } : PLATFORMS;
		if (silent && platform != null) {
			ShareSDK.getPlatform(platform).share(params);
			return;
		}
		new AlertDialog.Builder(context).setTitle("分享").setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				ShareSDK.getPlatform(names[which]).share(params);
			}
		}).show();
	}
}
