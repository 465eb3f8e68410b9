/*
 * Holds a relation entry: its id, name, cover, type, the related user and that user's follow state
 * as text.
 */
package cn.belrotra.model;

/**
 * A relation entry: ids, type, the user (book) and remark=follow state.
 */
public class BookSlot {

	private String relationId;
	private String name;
	private String cover;
	private String relationType;
	/**
	 * The related user, read back through getBook.
	 */
	private BookDetail book;
	/**
	 * The follow state as text, read back through getRemark.
	 */
	private String remark;

	public void setRelationId(String relationId) {
		this.relationId = relationId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setRelationType(String relationType) {
		this.relationType = relationType;
	}

	public BookDetail getBook() {
		return book;
	}

	public void setBook(BookDetail book) {
		this.book = book;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
