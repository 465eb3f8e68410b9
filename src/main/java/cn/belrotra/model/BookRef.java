package cn.belrotra.model;

/**
 * A user in a follow list: title=uid, the user, summary=follow state.
 */
public class BookRef {

	private String title;
	private BookDetail detail;
	private String summary;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public BookDetail getDetail() {
		return detail;
	}

	public void setDetail(BookDetail detail) {
		this.detail = detail;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}
}
