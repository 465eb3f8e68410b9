/*
 * A data holder for a term group where only name and items can be read back; tid, vocabulary and
 * weight are written by setters but have no getter. setTerms fills the list that getItems returns.
 */
package cn.belrotra.core.model.category;

import cn.belrotra.model.MarkItem;

import java.util.ArrayList;

/**
 * A group of terms (subjects or play kinds).
 */
public class RecreationCategory {

	private String tid;
	private String name;
	private String vocabulary;
	private String weight;
	private ArrayList<MarkItem> items;

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setVocabulary(String vocabulary) {
		this.vocabulary = vocabulary;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public ArrayList<MarkItem> getItems() {
		return items;
	}

	public void setTerms(ArrayList<MarkItem> items) {
		this.items = items;
	}
}
