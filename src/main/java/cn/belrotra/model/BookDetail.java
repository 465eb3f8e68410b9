/*
 * A serializable data holder for a user profile whose fields start as null or 0 and are filled by
 * setters. Each getter matches a setter except that subtitle has no getter and memberIcon is read
 * through getMemberIconUrl. It carries profile texts, a relationship value, follow counts, share,
 * play and blog counts, a code, a message and a cover.
 */
package cn.belrotra.model;

import java.io.Serializable;

/**
 * A user: id=uid, title=type, author=nickname; avatar as subtitle (original), source (medium) and language (thumbnail).
 */
public class BookDetail implements Serializable {

	/**
	 * Kept fixed so that serialized copies still read after fields are added; a field missing from
	 * the stream reads back as null or 0.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String title;
	private String author;
	private String subtitle;
	private String source;
	private String language;
	private String memberIcon;
	private String about;
	private String intro;
	private String publisher;
	private String relationship;
	/**
	 * Follow counts are stored as text, so a value such as "12" needs parsing before any
	 * arithmetic, and an unset count is null.
	 */
	private String followingCount;
	private String followedCount;
	/**
	 * The int counts read 0 when never set, so an unset count cannot be told apart from a real
	 * zero.
	 */
	private int shareCount;
	private int playCount;
	private int blogCount;
	private String code;
	private String message;
	private String cover;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	/**
	 * Subtitle has no getter, so what is set here can only be read again through serialization or
	 * reflection.
	 */
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getMemberIconUrl() {
		return memberIcon;
	}

	public void setMemberIcon(String memberIcon) {
		this.memberIcon = memberIcon;
	}

	public String getAbout() {
		return about;
	}

	public void setAbout(String about) {
		this.about = about;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getPublisher() {
		return publisher;
	}

	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	public String getRelationship() {
		return relationship;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}

	public String getFollowingCount() {
		return followingCount;
	}

	public void setFollowingCount(String followingCount) {
		this.followingCount = followingCount;
	}

	public String getFollowedCount() {
		return followedCount;
	}

	public void setFollowedCount(String followedCount) {
		this.followedCount = followedCount;
	}

	public int getShareCount() {
		return shareCount;
	}

	public void setShareCount(int shareCount) {
		this.shareCount = shareCount;
	}

	public int getPlayCount() {
		return playCount;
	}

	public void setPlayCount(int playCount) {
		this.playCount = playCount;
	}

	public int getBlogCount() {
		return blogCount;
	}

	public void setBlogCount(int blogCount) {
		this.blogCount = blogCount;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}
}
