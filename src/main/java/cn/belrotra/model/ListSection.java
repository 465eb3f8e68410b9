/*
 * Holds a share to publish. name carries the title, id the type, desc the content, cover the image
 * fid, kind the level and link the sticker, plus two lists of marks.
 */
package cn.belrotra.model;

import java.util.ArrayList;

/**
 * A share to publish: name=title, id=type, desc=content, cover=image fid, kind=level, link=sticker, its tags and places.
 */
public class ListSection {

	private String name;
	private String id;
	private String desc;
	private String cover;
	private String kind;
	private String link;
	private String date;
	/**
	 * Tags and places are kept as two lists of TagData, read through getItems and getExtras.
	 */
	private ArrayList<TagData> items;
	private ArrayList<TagData> extras;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public ArrayList<TagData> getItems() {
		return items;
	}

	public void setItems(ArrayList<TagData> items) {
		this.items = items;
	}

	public ArrayList<TagData> getExtras() {
		return extras;
	}

	public void setExtras(ArrayList<TagData> extras) {
		this.extras = extras;
	}
}
