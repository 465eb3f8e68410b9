/*
 * Stand-in for ShareSDK (cn.sharesdk.*), sign-in and sharing through QQ, QZone, Sina Weibo and WeChat, which can't be
 * had. Written from the app's calls. The QZone platform's name.
 */
package cn.sharesdk.tencent.qzone;

public class QZone {

	public static final String NAME = "QZone";
}
