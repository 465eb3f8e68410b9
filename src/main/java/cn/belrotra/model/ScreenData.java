/*
 * Holds a play or activity as a plain bean: album, featured image, title, dates, ages, price,
 * place, organizer, preparation, tags, buy link, tips and collected state. Most setters store into
 * fields with other names, so each value comes back through a differently named getter.
 */
package cn.belrotra.model;

import java.util.ArrayList;

/**
 * A play or activity: featured image, album, title, dates, ages, price, place, organizer, tags, tips and collected state.
 */
public class ScreenData {

	private String nid;
	private String type;
	private ArrayList<NodeImage> sections;
	private NodeImage header;
	private String cover;
	private String url;
	private String author;
	private String description;
	private Location2 footer;
	private BookItem info;
	private String extra;
	private ArrayList<Spec> items;
	private String buyLink;
	private boolean visible;
	private String note;

	public String getNid() {
		return nid;
	}

	public void setNid(String nid) {
		this.nid = nid;
	}

	public void setType(String type) {
		this.type = type;
	}

	public ArrayList<NodeImage> getSections() {
		return sections;
	}

	/**
	 * Stores the album in sections, which getSections returns.
	 */
	public void setAlbum(ArrayList<NodeImage> sections) {
		this.sections = sections;
	}

	public NodeImage getHeader() {
		return header;
	}

	/**
	 * Stores the featured image in header, which getHeader returns.
	 */
	public void setFeaturedImage(NodeImage header) {
		this.header = header;
	}

	public String getCover() {
		return cover;
	}

	/**
	 * Stores the title in cover, which getCover returns.
	 */
	public void setTitle(String cover) {
		this.cover = cover;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Stores the date types in url, which getUrl returns.
	 */
	public void setDateTypes(String url) {
		this.url = url;
	}

	public String getAuthor() {
		return author;
	}

	/**
	 * Stores the age range in author, which getAuthor returns.
	 */
	public void setAgeRange(String author) {
		this.author = author;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Stores the ticket price in description, which getDescription returns.
	 */
	public void setTicketsPrice(String description) {
		this.description = description;
	}

	public Location2 getFooter() {
		return footer;
	}

	/**
	 * Stores the place in footer, which getFooter returns.
	 */
	public void setLocation(Location2 footer) {
		this.footer = footer;
	}

	public BookItem getInfo() {
		return info;
	}

	/**
	 * Stores the organizer in info, which getInfo returns.
	 */
	public void setOrganization(BookItem info) {
		this.info = info;
	}

	/**
	 * Returns buyLink, so the result is the value passed to setBuyLink, not to setGamePreparation.
	 */
	public String getExtra() {
		return buyLink;
	}

	public void setGamePreparation(String extra) {
		this.extra = extra;
	}

	public ArrayList<Spec> getItems() {
		return items;
	}

	/**
	 * Stores the tags in items, which getItems returns.
	 */
	public void setTags(ArrayList<Spec> items) {
		this.items = items;
	}

	public void setBuyLink(String buyLink) {
		this.buyLink = buyLink;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public String getNote() {
		return note;
	}

	/**
	 * Stores the tips in note, which getNote returns.
	 */
	public void setTips(String note) {
		this.note = note;
	}
}
