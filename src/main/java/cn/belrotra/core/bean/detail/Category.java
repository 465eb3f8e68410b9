/*
 * A plain data holder for one guide section that is filled by setters and read by getters. Several
 * setter names differ from their getters (setDateRange/getDuration, setImage/getThumb,
 * setText/getContent, setImages/getThumbs, setDictionary/getInfos), so a filler must use the
 * setter names. A field that was never set reads back as null.
 */
package cn.belrotra.core.bean.detail;

import java.util.ArrayList;

import cn.belrotra.core.model.media.Chapter;

/**
 * A section of a play guide: type, title, text, date range, image(s), key-value infos and items.
 */
public class Category {

	private String type;
	private String title;
	private DateRange duration;
	/**
	 * thumb holds one image and thumbs a list; each is set on its own, and either may be null.
	 */
	private Chapter thumb;
	private ArrayList<ContentItem> items;
	private String content;
	private ArrayList<Chapter> thumbs;
	private ArrayList<KeyValue> infos;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public DateRange getDuration() {
		return duration;
	}

	public void setDateRange(DateRange duration) {
		this.duration = duration;
	}

	public Chapter getThumb() {
		return thumb;
	}

	public void setImage(Chapter thumb) {
		this.thumb = thumb;
	}

	public ArrayList<ContentItem> getItems() {
		return items;
	}

	public void setItems(ArrayList<ContentItem> items) {
		this.items = items;
	}

	public String getContent() {
		return content;
	}

	public void setText(String content) {
		this.content = content;
	}

	public ArrayList<Chapter> getThumbs() {
		return thumbs;
	}

	public void setImages(ArrayList<Chapter> thumbs) {
		this.thumbs = thumbs;
	}

	public ArrayList<KeyValue> getInfos() {
		return infos;
	}

	public void setDictionary(ArrayList<KeyValue> infos) {
		this.infos = infos;
	}
}
