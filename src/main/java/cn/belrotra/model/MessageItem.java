/*
 * Holds a message to the user: its type, object id, text, timestamp, sender uid, sender record and
 * a node image. Three getters use names other than the fields they return.
 */
package cn.belrotra.model;

/**
 * A message to the user: its type, time, text, sender and, for votes and comments, the node it is about.
 */
public class MessageItem {

	private String messageType;
	private String objectId;
	private String text;
	private String timestamp;
	private String uid;
	private BookDetail user;
	/**
	 * The node the message is about; it stays null until setTarget is called.
	 */
	private NodeImage target;

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	/**
	 * Returns the text passed to setText.
	 */
	public String getContent() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Returns the timestamp string passed to setTimestamp, unparsed.
	 */
	public String getTime() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public BookDetail getUser() {
		return user;
	}

	public void setUser(BookDetail user) {
		this.user = user;
	}

	/**
	 * Returns the target passed to setTarget.
	 */
	public NodeImage getNode() {
		return target;
	}

	public void setTarget(NodeImage target) {
		this.target = target;
	}
}
