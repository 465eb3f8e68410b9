/*
 * Pairs a title with two lists of strings, items and tags, behind plain accessors.
 */
package cn.belrotra.model.list;

import java.io.Serializable;
import java.util.ArrayList;

public class ItemList implements Serializable {
    private String title;
    private ArrayList<String> items;
    private ArrayList<String> tags;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The caller's list itself is stored, not a copy, so later changes to it show through
     * getItems; setTags behaves the same way.
     */
    public void setItems(ArrayList<String> items) {
        this.items = items;
    }

    public ArrayList<String> getItems() {
        return items;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public ArrayList<String> getTags() {
        return tags;
    }
}
