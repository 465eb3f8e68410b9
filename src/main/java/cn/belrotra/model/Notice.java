/*
 * Holds the viewer's status on a node or tag: a uid, a target id, a summary string and two flags.
 * It is serializable.
 */
package cn.belrotra.model;

import java.io.Serializable;

/**
 * The viewer's status on a node or tag: collected, plus-oned, followed.
 */
public class Notice implements Serializable {

	/**
	 * An explicit version id, so Java serialization does not derive one from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	private String uid;
	private String targetId;
	private String summary;
	/**
	 * Both flags stay false until their setters are called.
	 */
	private boolean praised;
	private boolean visible;

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public boolean isPraised() {
		return praised;
	}

	public void setPraised(boolean praised) {
		this.praised = praised;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
