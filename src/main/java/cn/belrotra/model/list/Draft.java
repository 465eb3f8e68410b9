/*
 * Serializable holder for a draft's title, summary, body and note strings; values are assigned
 * through setters only, with no checks or defaults.
 */
package cn.belrotra.model.list;

import java.io.Serializable;

public class Draft implements Serializable {

	private String title;

	private String summary;
	private String body;

	private String note;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}
}
