/*
 * Holds an activity shown in a list as plain strings. Several setters store into fields with other
 * names, so each value comes back through a getter with a different name.
 */
package cn.belrotra.model;

/**
 * An activity in a list: nid, type, title, author, created, featured image and ticket price.
 */
public class GoodsItem {

	private String title;
	private String label;
	private String authorId;
	private String hint;
	private String created;
	private String image;
	private String imageCropped;
	private String imageCroppedSmall;
	private String url;

	public String getTitle() {
		return title;
	}

	/**
	 * Stores the nid in title, which getTitle returns.
	 */
	public void setNid(String title) {
		this.title = title;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Stores the type in label, which getLabel returns.
	 */
	public void setType(String label) {
		this.label = label;
	}

	public void setAuthorId(String authorId) {
		this.authorId = authorId;
	}

	public String getHint() {
		return hint;
	}

	/**
	 * Stores the title in hint, which getHint returns.
	 */
	public void setTitle(String hint) {
		this.hint = hint;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public String getImage() {
		return image;
	}

	/**
	 * Stores the original image in image, which getImage returns.
	 */
	public void setImageOriginal(String image) {
		this.image = image;
	}

	public void setImageCropped(String imageCropped) {
		this.imageCropped = imageCropped;
	}

	public void setImageCroppedSmall(String imageCroppedSmall) {
		this.imageCroppedSmall = imageCroppedSmall;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Stores the ticket price in url, which getUrl returns.
	 */
	public void setTicketsPrice(String url) {
		this.url = url;
	}
}
