package cn.belrotra.model;

import java.io.Serializable;

/**
 * A place found by the place search: its key, name, address, telephone, categories and position
 * (lastUpdate holds the latitude, status the longitude).
 */
public class BookBrief implements Serializable {

	private static final long serialVersionUID = 1L;

	private String key;

	private String title;

	private String author;

	private String cover;

	private String intro;

	private String lastUpdate;

	private String status;

	public String getTitle() {
		return title;
	}

	public String getLastUpdate() {
		return lastUpdate;
	}

	public String getStatus() {
		return status;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
