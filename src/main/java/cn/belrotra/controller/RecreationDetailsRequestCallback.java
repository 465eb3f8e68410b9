/*
 * After a successful request, resets the activity to page 0 and reloads its comments into
 * commentCallback; any failure shows a toast saying special characters are not allowed.
 */
package cn.belrotra.controller;

import android.util.Log;
import android.widget.Toast;

import cn.belrotra.callback.StringCallback;

class RecreationDetailsRequestCallback implements StringCallback {
    final RecreationDetailsActivity activity;

    RecreationDetailsRequestCallback(RecreationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onFail(String exception) {
        Toast.makeText(activity,"不能含有特殊字符",Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String result) {
		try{
			// The reset comes before loadComments, which is passed activity.page.
			activity.page = 0;
            Log.i("info", "result:  "+result);
            activity.commentFetcher.loadComments(activity, activity.recreationId, activity.page, activity.commentCallback);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
}
