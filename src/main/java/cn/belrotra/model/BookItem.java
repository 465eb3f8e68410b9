/*
 * Holds an activity organizer's name, ids, homepage and telephone as plain strings, filled through
 * setters and read back through a few getters.
 */
package cn.belrotra.model;

/**
 * The organizer of an activity.
 */
public class BookItem {

	private String name;
	private String nid;
	private String uid;
	private String homepage;
	private String telephone;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNid(String nid) {
		this.nid = nid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	/**
	 * Returns the uid field, so the result is the value last passed to setUid.
	 */
	public String getWebsite() {
		return uid;
	}

	public void setHomepage(String homepage) {
		this.homepage = homepage;
	}

	public String getPhone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
}
