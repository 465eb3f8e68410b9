/*
 * Stand-in for the share panel library com.social.share (SharePlatform), which can't be had. Written from the app's
 * calls: the names of the platforms the panel offers.
 */
package com.social.share;

public class SharePlatform {

	public static String[] getSharePlatforms() {
		return new String[] { "QQ", "QZone", "SinaWeibo", "Wechat", "WechatMoments" };
	}
}
