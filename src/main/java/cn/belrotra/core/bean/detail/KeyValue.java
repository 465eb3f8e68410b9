/*
 * A single name-value pair, where setName fills the field that getKey returns; both are null until
 * set.
 */
package cn.belrotra.core.bean.detail;

/**
 * A key-value line of a guide.
 */
public class KeyValue {

	private String key;
	private String value;

	public String getKey() {
		return key;
	}

	public void setName(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
