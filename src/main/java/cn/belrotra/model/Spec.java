/*
 * Holds a sticker: its tid, name, description, picture code, counts and a local drawable id. It is
 * serializable.
 */
package cn.belrotra.model;

import java.io.Serializable;

/**
 * A sticker: tid, name, description, picture (code) and counts; iconResId is a local drawable.
 */
public class Spec implements Serializable {

	/**
	 * An explicit version id, so Java serialization does not derive one from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	private String tid;
	private String name;
	private String desc;
	/**
	 * The sticker's picture, kept as a code string.
	 */
	private String code;
	private Style style;
	/**
	 * A local drawable resource id, which stays 0 until set.
	 */
	private int iconResId;

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setStyle(Style style) {
		this.style = style;
	}

	public int getIconResId() {
		return iconResId;
	}

	public void setIconResId(int iconResId) {
		this.iconResId = iconResId;
	}
}
