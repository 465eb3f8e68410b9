/*
 * Holds a text page: title carries the nid, subtitle the title, and content the page text.
 */
package cn.belrotra.model;

/**
 * A text page: title=nid, subtitle=title, content.
 */
public class ItemInfo {

	private String title;
	private String subtitle;
	private String content;

	/**
	 * The nid goes into title.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
