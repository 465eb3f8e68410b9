/*
 * Groups eight string attributes of a listed item, among them id, name, type, status, owner and
 * url. Each is set and read through plain accessors with no checks.
 */
package cn.belrotra.model.item;

public class ItemSummary {

	private String id;
	private String name;
	private String type;
	private String status;
	private String owner;
	private String url;
	/**
	 * Creation and update times are kept as raw strings, so comparing them compares text, not
	 * moments in time.
	 */
	private String created;
	private String updated;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStatus() {
		return status;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getOwner() {
		return owner;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCreated() {
		return created;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getUpdated() {
		return updated;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public void setUpdated(String updated) {
		this.updated = updated;
	}

}
