/*
 * A data holder for one item of a guide section, shaped like a section but without type or items.
 * Setter and getter names differ: setText fills getBody, setImage getThumb, setImages getThumbs,
 * setDateRange getDuration and setDictionary getInfos. Unset fields read back as null.
 */
package cn.belrotra.core.bean.detail;

import java.util.ArrayList;

import cn.belrotra.core.model.media.Chapter;

/**
 * An item of a guide section: text, title, image(s), date range and key-value infos.
 */
public class ContentItem {

	private String body;
	private String title;
	private Chapter thumb;
	private ArrayList<Chapter> thumbs;
	private DateRange duration;
	private ArrayList<KeyValue> infos;

	public String getBody() {
		return body;
	}

	public void setText(String body) {
		this.body = body;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Chapter getThumb() {
		return thumb;
	}

	public void setImage(Chapter thumb) {
		this.thumb = thumb;
	}

	public ArrayList<Chapter> getThumbs() {
		return thumbs;
	}

	public void setImages(ArrayList<Chapter> thumbs) {
		this.thumbs = thumbs;
	}

	public DateRange getDuration() {
		return duration;
	}

	public void setDateRange(DateRange duration) {
		this.duration = duration;
	}

	public ArrayList<KeyValue> getInfos() {
		return infos;
	}

	public void setDictionary(ArrayList<KeyValue> infos) {
		this.infos = infos;
	}
}
