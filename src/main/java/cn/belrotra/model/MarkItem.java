/*
 * Holds a term, which may be a tag, place, sticker or subject. It carries its id, name, type,
 * weight, description, several image URLs, a position as text, an official flag, a nid, its counts
 * (a Style) and its list filter (an ItemList). It is serializable; some fields are only written
 * through this class, while others are read back, two of them through getters named differently
 * from the fields.
 */
package cn.belrotra.model;

import cn.belrotra.model.list.ItemList;

import java.io.Serializable;

/**
 * A term: a tag, place, sticker or subject, with its images, counts and list filter.
 */
public class MarkItem implements Serializable {

	/**
	 * An explicit version id, so Java serialization does not derive one from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The term id, read back through getTid.
	 */
	private String tid;
	private String name;
	/**
	 * Which kind of term this is; the value is kept as given.
	 */
	private String type;
	private String weight;
	private String description;
	private String imageUrl;
	private String iconUrl;
	private String thumbUrl;
	/**
	 * Among the image fields, largeImage has only a setter; imageUrl, iconUrl, thumbUrl and
	 * coverUrl each have a getter.
	 */
	private String largeImage;
	private String coverUrl;
	/**
	 * Latitude and longitude are stored as text and never parsed.
	 */
	private String latitude;
	private String longitude;
	private boolean official;
	private String nid;
	/**
	 * The term's counts, written by setStyle and read by getStats.
	 */
	private Style style;
	/**
	 * The list filter, written by setItemList and read by getEntity.
	 */
	private ItemList itemList;

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	public void setLargeImage(String largeImage) {
		this.largeImage = largeImage;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setOfficial(boolean official) {
		this.official = official;
	}

	public void setNid(String nid) {
		this.nid = nid;
	}

	public Style getStats() {
		return style;
	}

	public void setStyle(Style style) {
		this.style = style;
	}

	public ItemList getEntity() {
		return itemList;
	}

	public void setItemList(ItemList itemList) {
		this.itemList = itemList;
	}
}
