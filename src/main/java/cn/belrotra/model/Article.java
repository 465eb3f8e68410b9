/*
 * A data holder for a user search result whose field names do not match what fills them: setUid
 * fills the field that getTitle returns, and setType the one that getImage returns. The nickname
 * can be read back, but the three avatar URLs and the member icon are only written here, since
 * they have no getter.
 */
package cn.belrotra.model;

/**
 * A user found by a search: title=uid, nickname, image=type, avatar sizes and member icon.
 */
public class Article {

	private String title;
	private String nickname;
	private String image;
	private String avatarOriginal;
	private String avatarMedium;
	private String avatarThumbnail;
	private String memberIcon;

	public String getTitle() {
		return title;
	}

	public void setUid(String title) {
		this.title = title;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getImage() {
		return image;
	}

	public void setType(String image) {
		this.image = image;
	}

	public void setAvatarOriginal(String avatarOriginal) {
		this.avatarOriginal = avatarOriginal;
	}

	public void setAvatarMedium(String avatarMedium) {
		this.avatarMedium = avatarMedium;
	}

	public void setAvatarThumbnail(String avatarThumbnail) {
		this.avatarThumbnail = avatarThumbnail;
	}

	public void setMemberIcon(String memberIcon) {
		this.memberIcon = memberIcon;
	}
}
