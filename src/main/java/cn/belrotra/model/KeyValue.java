/*
 * Holds one found article: name carries the nid, value its title, and type its type.
 */
package cn.belrotra.model;

/**
 * A found article: name=nid, value=title, type.
 */
public class KeyValue {

	private String name;
	private String value;
	private String type;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
