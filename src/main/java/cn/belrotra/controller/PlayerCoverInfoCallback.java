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
		// The parsed profile is kept on the activity because the fling handler later reads its
		// uid.
		activity.entity = ResponseParser.parseUserProfile(result);
		// Widths above 750 get the large cover; 750 or less get the small one.
		if(DataApplication.screenWidth > 750) {
			activity.imageLoader.displayImage(activity.mainLayout, activity.entity.getLargeCover());
		} else {
			activity.imageLoader.displayImage(activity.mainLayout, activity.entity.getSmallCover());
		}
		activity.nameText.setText(activity.entity.getName());
       	// Optional fields are applied only when present, so layout defaults stay for missing ones.
       	if(activity.entity.getMemberIcon() != null) {
       		activity.imageLoader.displayImage(activity.memberIcon, activity.entity.getMemberIcon());
       	}
       	if(activity.entity.getTitle() != null) {
       		activity.titleText.setText(activity.entity.getTitle());
       	}
       	if(activity.entity.getDescription() != null) {
       		activity.bodyText.setText(activity.entity.getDescription());
       	}
	}

    @Override
    public void onFail(String tag) {
        Toast.makeText(activity, "请检查您的网络", Toast.LENGTH_SHORT).show();
    }
}
