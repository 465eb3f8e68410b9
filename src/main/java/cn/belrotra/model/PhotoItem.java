/*
 * Holds a shared image: its nid and URLs in four sizes, of which only the medium one is read back.
 * It is serializable.
 */
package cn.belrotra.model;

import java.io.Serializable;

/**
 * A shared image: its nid and sizes.
 */
public class PhotoItem implements Serializable {

	/**
	 * An explicit version id, so Java serialization does not derive one from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	private String nid;
	private String original;
	private String medium;
	private String large;
	private String thumbnail;

	public String getNid() {
		return nid;
	}

	public void setNid(String nid) {
		this.nid = nid;
	}

	public void setOriginal(String original) {
		this.original = original;
	}

	/**
	 * Returns the medium size.
	 */
	public String getImageUrl() {
		return medium;
	}

	public void setMedium(String medium) {
		this.medium = medium;
	}

	public void setLarge(String large) {
		this.large = large;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
}
