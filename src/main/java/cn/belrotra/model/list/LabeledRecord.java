/*
 * Holds six strings (name, code, value, label, note and flag), each with a getter and setter that
 * store and return the value unchanged.
 */
package cn.belrotra.model.list;

public class LabeledRecord {

	private String name;
	private String code;
	private String value;
	private String label;
	private String note;
	/**
	 * flag is a String rather than a boolean, so the code that reads it decides which texts count
	 * as set.
	 */
	private String flag;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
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

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

}
