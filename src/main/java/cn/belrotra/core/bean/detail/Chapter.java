package cn.belrotra.core.bean.detail;

/**
 * An image of a guide: original and processed.
 */
public class Chapter {

	private String original;
	private String imageUrl;

	public void setOriginal(String original) {
		this.original = original;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setCropped(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
