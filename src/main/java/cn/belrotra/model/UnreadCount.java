/*
 * Holds the unread-message counter: a uid, the last read time and the unread count, all as
 * strings.
 */
package cn.belrotra.model;

/**
 * The unread-message counter.
 */
public class UnreadCount {

	private String uid;
	private String lastReadTimestamp;
	private String unreadCount;

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setLastReadTimestamp(String lastReadTimestamp) {
		this.lastReadTimestamp = lastReadTimestamp;
	}

	/**
	 * Returns the count as the string given to setUnreadCount, so callers must parse it
	 * themselves.
	 */
	public String getCount() {
		return unreadCount;
	}

	public void setUnreadCount(String unreadCount) {
		this.unreadCount = unreadCount;
	}
}
