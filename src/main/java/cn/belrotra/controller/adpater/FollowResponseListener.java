package cn.belrotra.controller.adpater;

import android.widget.Toast;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.node.Article;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the server reply to a follow request sent from FollowButtonListener.
 */
class FollowResponseListener implements StringCallback {
	final FeedAdapter owner;
	FollowResponseListener(FeedAdapter owner){
		this.owner = owner;
	}
	@Override
	public void onFail(String error) {
		Toast.makeText(owner.context, "请检查您的网络！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String response) {
		try {
			// The toast follows owner.isEnabled, which is the last toggle made on any row, not the
			// reply.
			if (owner.isEnabled) {
				Toast.makeText(owner.context, "已关注", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(owner.context, "取消关注", Toast.LENGTH_SHORT).show();
			}
			JSONObject obj = new JSONObject(response);
			// Rows whose author id (node name) equals requestee_id, the followed user, get
			// owner.typeName. If that key is missing, the toast has already shown and the redraw is
			// skipped.
			String id = obj.getString("requestee_id");
			for (int i = 0; i < owner.items.size(); i++) {
				if (id.equals(((Article) owner.items.get(i)).getNode().getName())) {
					((Article) owner.items.get(i)).setBody(owner.typeName);
				}
			}
			owner.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
