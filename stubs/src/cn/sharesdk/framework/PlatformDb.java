/*
 * Stand-in for ShareSDK (cn.sharesdk.*), sign-in and sharing through QQ, QZone, Sina Weibo and WeChat, which can't be
 * had. Written from the app's calls. The account a platform signs in with. No account is made up: it comes from the settings sharesdk.<platform name>.userId and sharesdk.<platform name>.userName (system properties); without them there is none.
 */
package cn.sharesdk.framework;

public class PlatformDb {

	private final String platformName;

	PlatformDb(String platformName) {
		this.platformName = platformName;
	}

	public String getUserId() {
		return System.getProperty("sharesdk." + platformName + ".userId");
	}

	public String getUserName() {
		return System.getProperty("sharesdk." + platformName + ".userName");
	}
}
