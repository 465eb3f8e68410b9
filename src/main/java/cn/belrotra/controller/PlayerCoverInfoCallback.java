/*
 * Fills the player cover screen from a user profile response. The parsed entity is stored on the
 * activity, where the gesture listener later reads it. Network failures show a toast.
 */
package cn.belrotra.controller;

import android.widget.Toast;

import cn.belrotra.DataApplication;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ResponseParser;

class PlayerCoverInfoCallback implements StringCallback {
	

	final PlayerCoverActivity activity;
	
	PlayerCoverInfoCallback(PlayerCoverActivity activity) {
        this.activity = activity;
	}
	    
	@Override
	public void onSuccess(String result) {
		activity.entity = ResponseParser.parseUserProfile(result);
		// Screens wider than 750 load the background from the tags value; narrower ones load it
		// from the rating value.
		if(DataApplication.screenWidth > 750) {
			activity.imageLoader.display(activity.mainLayout, activity.entity.getTags());
		} else {
			activity.imageLoader.display(activity.mainLayout, activity.entity.getRating());
		}
		activity.nameText.setText(activity.entity.getAuthor());
       	// Icon, title and body are set only when their values are non-null, so a missing field
       	// leaves the view as it was.
       	if(activity.entity.getUrl() != null) {
       		activity.imageLoader.display(activity.memberIcon, activity.entity.getUrl());
       	}
       	if(activity.entity.getThumbnail() != null) {
       		activity.titleText.setText(activity.entity.getThumbnail());
       	}
       	if(activity.entity.getCover() != null) {
       		activity.bodyText.setText(activity.entity.getCover());
       	}
	}

    @Override
    public void onFail(String tag) {
        Toast.makeText(activity, "请检查您的网络", Toast.LENGTH_SHORT).show();
    }
}
