/*
 * Stand-in for ShareSDK (cn.sharesdk.*), sign-in and sharing through QQ, QZone, Sina Weibo and WeChat, which can't be
 * had. Written from the app's calls. A platform answers its listener on the caller's thread: authorize and showUser with the account of its PlatformDb (an error when none is set), share with the parameters it was given.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {

	public static final int ACTION_AUTHORIZING = 1;
	public static final int ACTION_USER_INFOR = 8;
	public static final int ACTION_SHARE = 9;

	private final String name;
	private final PlatformDb db;
	private PlatformActionListener listener;

	Platform(String name) {
		this.name = name;
		db = new PlatformDb(name);
	}

	public String getName() {
		return name;
	}

	public PlatformDb getDb() {
		return db;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/** Whether to sign in through the platform's own app; here there is none to use. */
	public void SSOSetting(boolean disabled) {
	}

	public void authorize() {
		if (listener == null) {
			return;
		}
		if (db.getUserId() == null) {
			listener.onError(this, ACTION_AUTHORIZING, new IllegalStateException("no " + name + " account is set"));
		} else {
			listener.onComplete(this, ACTION_AUTHORIZING, null);
		}
	}

	/** Tells the listener the user info of the account (account null: the signed-in one). */
	public void showUser(String account) {
		if (listener == null) {
			return;
		}
		if (db.getUserId() == null) {
			listener.onError(this, ACTION_USER_INFOR, new IllegalStateException("no " + name + " account is set"));
			return;
		}
		HashMap<String, Object> info = new HashMap<String, Object>();
		info.put("id", db.getUserId());
		info.put("nickname", db.getUserName());
		listener.onComplete(this, ACTION_USER_INFOR, info);
	}

	public void share(ShareParams params) {
		if (listener != null) {
			listener.onComplete(this, ACTION_SHARE, params.params);
		}
	}

	public static class ShareParams {

		final HashMap<String, Object> params = new HashMap<String, Object>();

		public void setTitle(String title) {
			params.put("title", title);
		}

		public void setTitleUrl(String titleUrl) {
			params.put("titleUrl", titleUrl);
		}

		public void setText(String text) {
			params.put("text", text);
		}

		public void setImagePath(String imagePath) {
			params.put("imagePath", imagePath);
		}

		public void setImageUrl(String imageUrl) {
			params.put("imageUrl", imageUrl);
		}

		public void setSite(String site) {
			params.put("site", site);
		}

		public void setSiteUrl(String siteUrl) {
			params.put("siteUrl", siteUrl);
		}

		public void setShareType(int shareType) {
			params.put("shareType", shareType);
		}
	}
}
