/*
 * Stand-in for ShareSDK (cn.sharesdk.*), sign-in and sharing through QQ, QZone, Sina Weibo and WeChat, which can't be
 * had. Written from the app's calls. The WeChat Moments platform's name and its image share type.
 */
package cn.sharesdk.wechat.moments;

public class WechatMoments {

	public static final String NAME = "WechatMoments";
	public static final int SHARE_IMAGE = 2;
}
