/*
 * Holds one flag to send: key carries the type, value the nid, label the reason and extra the uid.
 */
package cn.belrotra.model;

/**
 * A flag to send: key=type, value=nid, label=reason, extra=uid.
 */
public class Choice {

	/**
	 * Each of the four strings is stored and returned as given, with no checks.
	 */
	private String key;
	private String value;
	private String label;
	private String extra;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}
}
