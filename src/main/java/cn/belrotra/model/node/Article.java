/*
 * Combines an article's id, title, slug and body strings with a Summary and a Node from this
 * package, a category typed as Notice, and lists of BookDetail comments and BookPair tags. Each
 * part is attached through its own setter and none is created here, so any part that was never set
 * reads back as null.
 */
package cn.belrotra.model.node;

import cn.belrotra.model.BookDetail;
import cn.belrotra.model.BookPair;
import cn.belrotra.model.Notice;

import java.util.ArrayList;

public class Article {

	private String id;
	private String title;
	private String slug;
	private String body;
	private Summary summary;
	private Node node;
	private Notice category;
	/**
	 * Both lists are stored by reference, so later changes to the list passed in show through the
	 * getters.
	 */
	private ArrayList<BookDetail> comments;
	private ArrayList<BookPair> tags;

	public String getId() {
		return id;
	}

	public void setCategory(Notice category) {
		this.category = category;
	}

	public void setNode(Node node) {
		this.node = node;
	}

	public void setSummary(Summary summary) {
		this.summary = summary;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setComments(ArrayList<BookDetail> comments) {
		this.comments = comments;
	}

	public String getTitle() {
		return title;
	}

	public void setSlug(String slug) {
		this.slug = slug;
	}

	public void setTags(ArrayList<BookPair> tags) {
		this.tags = tags;
	}

	public Node getNode() {
		return node;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public Notice getCategory() {
		return category;
	}

	public Summary getSummary() {
		return summary;
	}

	public ArrayList<BookDetail> getComments() {
		return comments;
	}

	public ArrayList<BookPair> getTags() {
		return tags;
	}

}
