/*
 * Holds the descriptive strings of one item, such as title, author, cover, url and tags, together
 * with three int values: count, page and size. Each value goes in through a setter and comes back
 * out unchanged through its getter. Nothing is validated, trimmed or derived. It implements
 * Serializable and every field is a String or int, so an instance can be serialized as a whole.
 */
package cn.belrotra.model.item;

import java.io.Serializable;

public class ItemDetail implements Serializable {

    private String title;

    private String subtitle;

    private String author;

    private String summary;

    private String source;

    private String cover;

    private String language;

    /**
     * The date is kept as plain text with no parsing or format check, so any string the caller
     * passes is returned as is.
     */
    private String date;

    private String region;

    private String url;

    private String thumbnail;

    private String category;

    /**
     * All tags share a single String, and splitting them into separate values is left to whoever
     * reads getTags.
     */
    private String tags;

    private String rating;

    private String location;

    private String version;

    private String extra;

    /**
     * The three int fields start at 0, so a stored 0 cannot be told apart from a value that was
     * never set.
     */
    private int count;

    private int page;

    private int size;

    public String getTitle() {
        return title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * The desc argument is stored as the subtitle field.
     */
    public void setSubtitle(String desc) {
        this.subtitle = desc;
    }

    public String getCover() {
        return cover;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * The user argument is what getAuthor later returns.
     */
    public void setAuthor(String user) {
        this.author = user;
    }

    public String getDate() {
        return date;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }


    public String getUrl() {
        return url;
    }

    /**
     * The type argument is stored in the source field.
     */
    public void setSource(String type) {
        this.source = type;
    }


    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * The image argument is what getCover later returns.
     */
    public void setCover(String image) {
        this.cover = image;
    }


    public String getTags() {
        return tags;
    }

    public void setLanguage(String language) {
        this.language = language;
    }


    public String getRating() {
        return rating;
    }

    public void setDate(String date) {
        this.date = date;
    }


    public String getLocation() {
        return location;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getVersion() {
        return version;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExtra() {
        return extra;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getCount() {
        return count;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getPage() {
        return page;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getSize() {
        return size;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }


    public void setLocation(String location) {
        this.location = location;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
