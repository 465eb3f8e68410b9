/*
 * Parses an album node response into a HomeBlock and hands it to the details activity, which shows
 * its content blocks. Failed requests are ignored.
 */
package cn.belrotra.controller;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.HomeBlock;
import cn.belrotra.util.ResponseParser;

class PlayMethodInfoCallback implements StringCallback {
    
	final PlayMethodDetailsActivity activity;
	
	PlayMethodInfoCallback(PlayMethodDetailsActivity activity) {
        this.activity = activity;
	}
	    
	@Override
	public void onFail(String tag) {
	}
	
	@Override
	public void onSuccess(String tag) {
    	HomeBlock block = ResponseParser.parseAlbumNode(tag);
    	activity.showContentBlocks(block);
	}
}
