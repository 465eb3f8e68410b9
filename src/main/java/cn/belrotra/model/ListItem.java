/*
 * Holds one tag found by a search: url carries the tid, and name, count and checked carry the
 * tag's fields.
 */
package cn.belrotra.model;

/**
 * A tag found by a search: url=tid, name, node count, official.
 */
public class ListItem {

	private String url;
	private String name;
	/**
	 * The node count, which stays 0 until set.
	 */
	private int count;
	/**
	 * Carries the tag's official flag.
	 */
	private boolean checked;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
