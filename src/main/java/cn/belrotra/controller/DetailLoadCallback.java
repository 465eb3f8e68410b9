/*
 * On a details response, requests the node's likes and then parses and shows the project details.
 * Failures are ignored.
 */
package cn.belrotra.controller;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ResponseParser;

class DetailLoadCallback implements StringCallback {
    
	final PlayMethodDetailsActivity activity;
	
	DetailLoadCallback(PlayMethodDetailsActivity activity) {
        this.activity = activity;
	}
	
	@Override
	public void onFail(String tag) {
	}
	
	@Override
	public void onSuccess(String tag) {
    	try {
			// An exception from the likes request is only printed, so the details below are still
			// parsed and shown.
			activity.detailsRequester.getNodeLikes(activity, activity.nodeId, activity.shareListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
    	activity.methodDetails = ResponseParser.parseProject(tag);
    	activity.showDetails(activity.methodDetails);
	}
}
