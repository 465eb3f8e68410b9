package cn.belrotra.controller.adpater;

import android.content.Intent;
import android.view.View;

import cn.belrotra.controller.OfficialMainActivity;
import cn.belrotra.controller.OtherPeopleActivity;
import cn.belrotra.controller.PersonalActivity;
import cn.belrotra.controller.PlayerActivity;
import cn.belrotra.controller.PlayerCoverActivity;
import cn.belrotra.model.BookDetail;

/**
 * Opens a user's profile, routed by title. "superplayer" opens PlayerActivity for the current user
 * and PlayerCoverActivity for others. "register" opens PersonalActivity or OtherPeopleActivity.
 * Any other title opens OfficialMainActivity.
 */
class UserNavListener implements View.OnClickListener {
	private final BookDetail user;
	final FeedAdapter owner;
	UserNavListener(FeedAdapter owner,BookDetail userItem){
		this.owner = owner;
		this.user = userItem;
	}
	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
        String type = user.getTitle();
        if (type.equals("superplayer")) {
            if (user.getId().equals(owner.currentUser.getId())) {
                intent.setClass(owner.context, PlayerActivity.class);
            } else {
                intent.setClass(owner.context, PlayerCoverActivity.class);
            }
        } else if (type.equals("register")) {
            if (user.getId().equals(owner.currentUser.getId())) {
                intent.setClass(owner.context, PersonalActivity.class);
            } else {
                intent.setClass(owner.context, OtherPeopleActivity.class);
            }
        } else {
            intent.setClass(owner.context, OfficialMainActivity.class);
        }
        // All targets read the id from "uid".
        intent.putExtra("uid", user.getId());
        owner.context.startActivity(intent);
		
	}
	

}
