/*
 * Holds a tag's id, name and color as strings; only the name can be read back.
 */
package cn.belrotra.model.node;

public class Tag {

	private String id;

	private String name;

	private String color;

	public String getName() {
		return name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setColor(String color) {
		this.color = color;
	}

}
