/*
 * Keeps nine engagement counts (views, likes, comments and the rest), each as a String; only
 * views, likes and shares have getters.
 */
package cn.belrotra.model.node;

public class Stats {

	/**
	 * Counts are Strings, so text such as "1.2k" or an empty value passes through unchanged, and
	 * any arithmetic first needs parsing by the reader.
	 */
	private String views;
	private String likes;
	private String comments;
	private String downloads;
	private String ratings;
	private String shares;
	private String favorites;
	private String reposts;
	private String clicks;

	public String getViews() {
		return views;
	}

	public void setViews(String number) {
		this.views = number;
	}

	public String getLikes() {
		return likes;
	}

	public void setLikes(String number) {
		this.likes = number;
	}

	public String getShares() {
		return shares;
	}

	public void setComments(String number) {
		this.comments = number;
	}

	public void setDownloads(String number) {
		this.downloads = number;
	}

	public void setRatings(String number) {
		this.ratings = number;
	}

	public void setShares(String number) {
		this.shares = number;
	}

	public void setFavorites(String number) {
		this.favorites = number;
	}

	public void setReposts(String number) {
		this.reposts = number;
	}

	public void setClicks(String number) {
		this.clicks = number;
	}

}
