/*
 * Holds the guide of a play: its nid, type, section count as text and its sections, which the
 * reply keys k1 to kN.
 */
package cn.belrotra.model;

import cn.belrotra.core.bean.detail.Category;

import java.util.ArrayList;

/**
 * The guide of a play: its sections, keyed k1..kN in the reply.
 */
public class HomeBlock {

	private String nid;
	private String type;
	private String contentsCount;
	private ArrayList<Category> items;

	public void setNid(String nid) {
		this.nid = nid;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setContentsCount(String contentsCount) {
		this.contentsCount = contentsCount;
	}

	public ArrayList<Category> getItems() {
		return items;
	}

	/**
	 * Stores the sections in items, which getItems returns.
	 */
	public void setSections(ArrayList<Category> items) {
		this.items = items;
	}
}
