/*
 * Holds one comment to post: name carries the nid, size the subject, type the body and url the
 * parent cid.
 */
package cn.belrotra.model;

/**
 * A comment to post: name=nid, size=subject, type=body, url=parent cid.
 */
public class FileItem {

	private String name;
	private String type;
	private String url;
	private String size;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}
}
