/*
 * Holds a key, value and extra string plus a Tag, each assigned only through its setter.
 */
package cn.belrotra.model.node;

public class Meta {

	private String key;
	private String value;
	private String extra;
	private Tag tag;

	public void setTag(Tag tag) {
		this.tag = tag;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

}
