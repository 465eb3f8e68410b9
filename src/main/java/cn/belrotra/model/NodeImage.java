/*
 * Holds an image of a node: the node's nid, title and type, plus the image in four sizes. The
 * getters for the sizes carry names other than their fields.
 */
package cn.belrotra.model;

/**
 * An image of a node: the node's nid, title and type and the image in its sizes.
 */
public class NodeImage {

	private String nid;
	private String title;
	private String type;
	private String original;
	private String thumbnail;
	private String cropped;
	private String croppedSmall;

	/**
	 * Returns the node's nid.
	 */
	public String getId() {
		return nid;
	}

	public void setNid(String nid) {
		this.nid = nid;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Returns the original image.
	 */
	public String getPicUrl() {
		return original;
	}

	public void setOriginal(String original) {
		this.original = original;
	}

	/**
	 * Returns the thumbnail.
	 */
	public String getShareImageUrl() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	/**
	 * Returns the cropped image.
	 */
	public String getImageUrl() {
		return cropped;
	}

	public void setCropped(String cropped) {
		this.cropped = cropped;
	}

	/**
	 * Returns the small cropped image.
	 */
	public String getPhotoUrl() {
		return croppedSmall;
	}

	public void setCroppedSmall(String croppedSmall) {
		this.croppedSmall = croppedSmall;
	}
}
