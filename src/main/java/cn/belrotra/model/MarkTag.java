/*
 * Holds a tag with its id, name, vocabulary, official flag, logos, position, counts (Style), the
 * viewer's status (Notice), a uid and a list of MarkItem entries. It is serializable, and some
 * getters are named after other concepts than the fields they return.
 */
package cn.belrotra.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A tag with its logo, place, counts, follow status and shares.
 */
public class MarkTag implements Serializable {

	/**
	 * An explicit version id, so Java serialization does not derive one from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	private String tid;
	private String name;
	private String vocabulary;
	private boolean official;
	private String description;
	private String logoOriginal;
	private String logoMedium;
	private String logoSmall;
	private String latitude;
	private String longitude;
	private Style style;
	private Notice notice;
	private String uid;
	private ArrayList<MarkItem> items;

	/**
	 * Returns the tid set by setTid.
	 */
	public String getId() {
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

	/**
	 * Returns the vocabulary, so the category is the value passed to setVocabulary.
	 */
	public String getCategory() {
		return vocabulary;
	}

	public void setVocabulary(String vocabulary) {
		this.vocabulary = vocabulary;
	}

	public boolean isOfficial() {
		return official;
	}

	public void setOfficial(boolean official) {
		this.official = official;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setLogoOriginal(String logoOriginal) {
		this.logoOriginal = logoOriginal;
	}

	/**
	 * Returns the medium logo; the original and small logos have only setters.
	 */
	public String getIconUrl() {
		return logoMedium;
	}

	public void setLogoMedium(String logoMedium) {
		this.logoMedium = logoMedium;
	}

	public void setLogoSmall(String logoSmall) {
		this.logoSmall = logoSmall;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public Style getStyle() {
		return style;
	}

	public void setStyle(Style style) {
		this.style = style;
	}

	public Notice getNotice() {
		return notice;
	}

	public void setNotice(Notice notice) {
		this.notice = notice;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public ArrayList<MarkItem> getItems() {
		return items;
	}

	public void setItems(ArrayList<MarkItem> items) {
		this.items = items;
	}

	/**
	 * Only checks for null, so an empty name still counts as having a name.
	 */
	public boolean hasName() {
		return name != null;
	}
}
