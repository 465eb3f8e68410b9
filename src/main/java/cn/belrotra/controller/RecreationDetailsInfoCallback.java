/*
 * Parses a successful reply into a HomeBlock with ResponseParser.parseAlbumNode and passes it to
 * activity.addSections; a failed request is ignored and leaves the screen unchanged.
 */
package cn.belrotra.controller;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.HomeBlock;
import cn.belrotra.util.ResponseParser;

class RecreationDetailsInfoCallback implements StringCallback {
    final RecreationDetailsActivity activity;

    RecreationDetailsInfoCallback(RecreationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onFail(String exception) {
		
	}

	@Override
	public void onSuccess(String result) {
        HomeBlock items = ResponseParser.parseAlbumNode(result);
        activity.addSections(items);
	}
}
