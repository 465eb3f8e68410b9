/*
 * Describes one content node. It carries text fields such as name, title, summary, body and
 * content, an active flag, link and image strings, author, profile, owner, tag, meta and stats
 * objects, and two lists of TagData. Accessors store and return values unchanged, and no field is
 * computed from another. The remark string has no getter of its own and is read back through
 * getSubType.
 */
package cn.belrotra.model.node;

import cn.belrotra.model.BookDetail;
import cn.belrotra.model.Spec;
import cn.belrotra.model.TagData;

import java.util.ArrayList;

public class Node {

	private String id;
	private String name;
	private String title;
	private String summary;
	private String body;
	private String content;
	/**
	 * Stays false until setActive is called.
	 */
	private boolean active;
	private String link;
	private String image;
	private Spec author;
	private Profile profile;
	private BookDetail owner;
	private Tag tag;
	private String note;
	private String remark;
	/**
	 * Both lists keep the reference handed to their setter rather than a copy.
	 */
	private ArrayList<TagData> items;
	private ArrayList<TagData> extras;
	private Meta meta;
	private Stats stats;

	public String getName() {
		return name;
	}

	public void setAuthor(Spec author) {
		this.author = author;
	}

	public void setOwner(BookDetail owner) {
		this.owner = owner;
	}

	public void setTag(Tag tag) {
		this.tag = tag;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	public void setMeta(Meta meta) {
		this.meta = meta;
	}

	public void setStats(Stats stats) {
		this.stats = stats;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setItems(ArrayList<TagData> items) {
		this.items = items;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public String getTitle() {
		return title;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The argument named list becomes the extras list returned by getExtras.
	 */
	public void setExtras(ArrayList<TagData> list) {
		this.extras = list;
	}

	public String getSummary() {
		return summary;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public boolean isActive() {
		return active;
	}

	public String getLink() {
		return link;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImage() {
		return image;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public ArrayList<TagData> getItems() {
		return items;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public ArrayList<TagData> getExtras() {
		return extras;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public Spec getAuthor() {
		return author;
	}

	/**
	 * Whatever is stored here is what getSubType returns.
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Profile getProfile() {
		return profile;
	}

	public Tag getTag() {
		return tag;
	}

	public BookDetail getOwner() {
		return owner;
	}

	public Stats getStats() {
		return stats;
	}

	public String getNote() {
		return note;
	}

	public String getId() {
		return id;
	}

	/**
	 * The ad type of an ad node ("user", "taxonomy", "node", "internal_view" or "external_link").
	 */
	public String getSubType() {
		// Returns remark unchanged, so the result is null until setRemark has been called.
		return remark;
	}
}
