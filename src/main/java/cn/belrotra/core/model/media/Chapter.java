package cn.belrotra.core.model.media;

/**
 * An image of an article section: original, small crop and caption.
 */
public class Chapter {

	private String original;
	private String imageUrl;
	private String caption;

	public void setOriginal(String original) {
		this.original = original;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setCropped(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getCaption() {
		return caption;
	}

	public void setTitle(String caption) {
		this.caption = caption;
	}
}
