/*
 * Holds a comment: its cid, body, creation time and parent cid as strings, plus two user records
 * for the comment's author and the parent's author. It is serializable, so it can be passed around
 * as a whole.
 */
package cn.belrotra.model;

import java.io.Serializable;

/**
 * A comment: id=cid, name=body, remark=created, desc=parent cid; primary is its author, secondary the parent's author.
 */
public class BookPair implements Serializable {

	/**
	 * An explicit version id, so Java serialization does not derive one from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String remark;
	private String desc;
	/**
	 * The comment's author.
	 */
	private BookDetail primary;
	/**
	 * The author of the parent comment.
	 */
	private BookDetail secondary;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public BookDetail getPrimary() {
		return primary;
	}

	public void setPrimary(BookDetail primary) {
		this.primary = primary;
	}

	public BookDetail getSecondary() {
		return secondary;
	}

	public void setSecondary(BookDetail secondary) {
		this.secondary = secondary;
	}
}
