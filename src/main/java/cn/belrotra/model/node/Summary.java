/*
 * Short form of an article with id, title, author and date strings; title and date have getters,
 * and the date stays unparsed text.
 */
package cn.belrotra.model.node;

public class Summary {

	private String id;

	private String title;

	private String author;

	private String date;

	public String getTitle() {
		return title;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDate() {
		return date;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setDate(String date) {
		this.date = date;
	}

}
