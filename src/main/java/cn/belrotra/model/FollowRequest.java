package cn.belrotra.model;

/**
 * A follow or unfollow request for a user.
 */
public class FollowRequest {

	private String uid;
	private String action;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}
}
