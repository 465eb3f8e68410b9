/*
 * Keeps the photo pager in step after a delete broadcast. It finds the removed photo by its nid,
 * drops it from the list and picks which page to show next.
 */
package cn.belrotra.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class PhotoListDeleteReceiver extends BroadcastReceiver {
	final PhotoDetailsListActivity activity;

	PhotoListDeleteReceiver(PhotoDetailsListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(
				"cn.belrotra.action.delete.photo.success")) {
			String result = intent.getStringExtra("result");
			try {
				JSONObject obj = new JSONObject(result);
				Log.i("info", result);
				// The result extra must be JSON with an "nid" field; a parse error is only printed
				// and shows no toast.
				String nid = obj.getString("nid");

				int i;
				for (i = 0; i < activity.photos.size(); ++i) {
					if (activity.photos.get(i).getNid().equals(nid)) {
						break;
					}
				}
				// not found: nothing in this list to remove
				if (i >= activity.photos.size()) {
					return;
				}

				// i is the removed index; an empty list closes the screen.
				activity.photos.remove(i);
				activity.adapter.notifyDataSetChanged();
				if (activity.photos.size() == 0) {
					activity.finish();
				} else if (i == 0) {
					activity.pager.setCurrentItem(i);
				} else if (i == activity.photos.size() - 1) {
					// Example: with 3 photos, deleting index 1 leaves 2, so i equals size-1 and
					// page 0 is shown.
					activity.pager.setCurrentItem(i - 1);
				} else {
					activity.pager.setCurrentItem(i);
				}

				Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			// Any other action counts as a failed delete.
			Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show();
		}
	}

}
