/*
 * Opens the profile screen for the primary entry of a feed pair when tapped. "superplayer" opens
 * PlayerActivity for the adapter's current user and PlayerCoverActivity for anyone else.
 * "register" chooses between PersonalActivity and OtherPeopleActivity the same way. Any other
 * title opens OfficialMainActivity. The primary's id always goes out as "uid".
 */
package cn.belrotra.controller.adpater;

import android.content.Intent;
import android.view.View;

import cn.belrotra.controller.OfficialMainActivity;
import cn.belrotra.controller.OtherPeopleActivity;
import cn.belrotra.controller.PersonalActivity;
import cn.belrotra.controller.PlayerActivity;
import cn.belrotra.controller.PlayerCoverActivity;
import cn.belrotra.model.BookPair;

class FeedNavListener implements View.OnClickListener {

	private final BookPair feed;
	final FeedAdapter owner;
	FeedNavListener(FeedAdapter owner,BookPair feedItem){
		this.owner = owner;
		this.feed = feedItem;
	}
	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
        // Only the primary side of the pair is read. Its title must be non-null, and its id drives
        // both the own-profile check and the extra.
        String type = feed.getPrimary().getTitle();
        if (type.equals("superplayer")) {
            if (feed.getPrimary().getId().equals(owner.currentUser.getId())) {
                intent.setClass(owner.context, PlayerActivity.class);
            } else {
                intent.setClass(owner.context, PlayerCoverActivity.class);
            }
        } else if (type.equals("register")) {
            if (feed.getPrimary().getId().equals(owner.currentUser.getId())) {
                intent.setClass(owner.context, PersonalActivity.class);
            } else {
                intent.setClass(owner.context, OtherPeopleActivity.class);
            }
        } else {
            intent.setClass(owner.context, OfficialMainActivity.class);
        }
        intent.putExtra("uid", feed.getPrimary().getId());
        owner.context.startActivity(intent);
		
	}


}
