/*
 * Holds a term id and five int values: count, height, padding, radius and margin. It is
 * serializable.
 */
package cn.belrotra.model;

import java.io.Serializable;

/**
 * The counts of a term: its nodes, shares, plays, blogs and sharing users.
 */
public class Style implements Serializable {

	/**
	 * An explicit version id, so Java serialization does not derive one from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	private String tid;
	/**
	 * Each int stays 0 until its setter is called.
	 */
	private int count;
	private int height;
	private int padding;
	private int radius;
	private int margin;

	public void setTid(String tid) {
		this.tid = tid;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getPadding() {
		return padding;
	}

	public void setPadding(int padding) {
		this.padding = padding;
	}

	public int getRadius() {
		return radius;
	}

	public void setRadius(int radius) {
		this.radius = radius;
	}

	public int getMargin() {
		return margin;
	}

	public void setMargin(int margin) {
		this.margin = margin;
	}
}
