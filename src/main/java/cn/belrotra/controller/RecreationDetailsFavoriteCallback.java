/*
 * On success, requests the node's likes, then parses the reply into activity.details and redraws
 * the detail views; a failure does nothing.
 */
package cn.belrotra.controller;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ResponseParser;

class RecreationDetailsFavoriteCallback implements StringCallback {
    final RecreationDetailsActivity activity;

    RecreationDetailsFavoriteCallback(RecreationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onFail(String exception) {

	}

	@Override
	public void onSuccess(String result) {
		try {
			// An exception here is printed and does not stop the details below from being filled.
			activity.requester.getNodeLikes(activity,activity.recreationId, activity.commentPostCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.details = ResponseParser.parseProject(result);
        activity.fillDetails();
	}
}
