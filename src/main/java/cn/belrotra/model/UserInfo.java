/*
 * A plain holder of eight strings, filled through setters; only token and gender can be read back.
 */
package cn.belrotra.model;

/**
 * Version information held in user slots: title in userId, version_number in token (see ResponseParser.parseVersionInfo).
 */
public class UserInfo {

	private String userId;
	private String nickname;
	private String token;
	private String avatar;
	private String mobile;
	private String email;
	private String gender;
	private String birthday;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	/**
	 * The only way to read back the stored version number, since userId, which holds the title,
	 * has no getter.
	 */
	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getGender() {
		return gender;
	}
}
