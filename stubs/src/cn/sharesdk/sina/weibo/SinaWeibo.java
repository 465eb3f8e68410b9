/*
 * Stand-in for ShareSDK (cn.sharesdk.*), sign-in and sharing through QQ, QZone, Sina Weibo and WeChat, which can't be
 * had. Written from the app's calls. The Sina Weibo platform's name and share parameters.
 */
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo {

	public static final String NAME = "SinaWeibo";

	public static class ShareParams extends Platform.ShareParams {
	}
}
