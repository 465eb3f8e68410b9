/*
 * Holds an article's ids, titles, header image values, sections, author and the viewer's status as
 * a plain bean filled through setters. Several setters store into fields with other names, so a
 * value set under one name is read back through a getter with a different name.
 */
package cn.belrotra.model;

import java.util.ArrayList;

/**
 * An article: titles, header image, sections, author and the viewer's status.
 */
public class BookPage {

	private String nid;
	private String type;
	private String authorId;
	private String created;
	/**
	 * Written by setTitle and read by getSummary.
	 */
	private String summary;
	/**
	 * Written by setSubtitle and read by getGenre.
	 */
	private String genre;
	/**
	 * Written by setCustomTitle and read by getStatus.
	 */
	private String status;
	/**
	 * Written by setTitleImgControl and read by isFlag; it stays false until that setter is
	 * called.
	 */
	private boolean flag;
	/**
	 * Written by setFeaturedCrop and read by getTags.
	 */
	private String tags;
	private String featuredOriginal;
	private String titleImgOriginal;
	/**
	 * Written by setTitleImgCrop and read by getLastChapter.
	 */
	private String lastChapter;
	/**
	 * Written by setContents and read by getGroups; it holds the article's sections in the order
	 * given.
	 */
	private ArrayList<ChapterGroup> groups;
	private BookDetail author;
	private Notice notice;

	public void setNid(String nid) {
		this.nid = nid;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setAuthorId(String authorId) {
		this.authorId = authorId;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public String getSummary() {
		return summary;
	}

	public void setTitle(String summary) {
		this.summary = summary;
	}

	public String getGenre() {
		return genre;
	}

	public void setSubtitle(String genre) {
		this.genre = genre;
	}

	public String getStatus() {
		return status;
	}

	public void setCustomTitle(String status) {
		this.status = status;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setTitleImgControl(boolean flag) {
		this.flag = flag;
	}

	public String getTags() {
		return tags;
	}

	public void setFeaturedCrop(String tags) {
		this.tags = tags;
	}

	public void setFeaturedOriginal(String featuredOriginal) {
		this.featuredOriginal = featuredOriginal;
	}

	public void setTitleImgOriginal(String titleImgOriginal) {
		this.titleImgOriginal = titleImgOriginal;
	}

	public String getLastChapter() {
		return lastChapter;
	}

	public void setTitleImgCrop(String lastChapter) {
		this.lastChapter = lastChapter;
	}

	public ArrayList<ChapterGroup> getGroups() {
		return groups;
	}

	public void setContents(ArrayList<ChapterGroup> groups) {
		this.groups = groups;
	}

	public void setAuthor(BookDetail author) {
		this.author = author;
	}

	public Notice getNotice() {
		return notice;
	}

	public void setNotice(Notice notice) {
		this.notice = notice;
	}
}
