/*
 * Holds one section of an article: a title, a body text and a list of images.
 */
package cn.belrotra.model;

import cn.belrotra.core.model.media.Chapter;

import java.util.ArrayList;

/**
 * A section of an article: title, body and images.
 */
public class ChapterGroup {

	private String title;
	/**
	 * Written by setBody and read by getName, so it carries the section body.
	 */
	private String name;
	/**
	 * Written by setImages and read by getItems.
	 */
	private ArrayList<Chapter> items;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getName() {
		return name;
	}

	public void setBody(String name) {
		this.name = name;
	}

	public ArrayList<Chapter> getItems() {
		return items;
	}

	public void setImages(ArrayList<Chapter> items) {
		this.items = items;
	}
}
