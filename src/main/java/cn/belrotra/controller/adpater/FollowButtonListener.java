/*
 * Toggles following the author of a feed article from its follow button. Logged-out users, judged
 * by the static MainActivity.loggedIn at tap time, are sent to LoginActivity and nothing else
 * happens. Otherwise the button text, the icon and the article's body change at once, before the
 * server answers, and the request goes out through the adapter's data manager. The adapter fields
 * typeName and isEnabled carry the new relation and direction, and FollowResponseListener reads
 * them for its toast and to update matching rows.
 */
package cn.belrotra.controller.adpater;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.controller.LoginActivity;
import cn.belrotra.controller.MainActivity;
import cn.belrotra.model.FollowRequest;
import cn.belrotra.model.node.Article;

class FollowButtonListener implements View.OnClickListener {
	
	private final Article feedItem;

	final FeedAdapter owner;
	FollowButtonListener(FeedAdapter owner,Article article){
		this.owner = owner;
        this.feedItem = article;
	}
	@Override
	public void onClick(View view) {
		boolean isExisted = MainActivity.loggedIn;
        if (!isExisted) {
            Intent intent = new Intent(owner.context, LoginActivity.class);
            owner.context.startActivity(intent);
        } else {
            // The clicked view must be the follow TextView, since it is cast directly.
            TextView follow = (TextView) view;
            FollowRequest followRequest = new FollowRequest();
            // The request targets the author, the node owner's id.
            followRequest.setUid(feedItem.getNode().getOwner().getId());
            // The body holds the relation to the author: "none", "following", "followed" or
            // "both". Cancel drops our side (following→none, both→followed); follow adds it
            // (none or null→following, followed→both). Any other body changes nothing on screen,
            // but the request is still sent.
            if ("following".equals(feedItem.getBody())) {
                followRequest.setAction("cancel");
                follow.setText("关注");
                follow.setCompoundDrawablesWithIntrinsicBounds(owner.context.getResources().getDrawable(R.drawable.list_item_add), null,
                        null, null);

                // isEnabled false marks a cancel, which FollowResponseListener reports with its
                // unfollow toast.
                feedItem.setBody("none");
                owner.typeName = "none";
                owner.isEnabled = false;

            } else if ("both".equals(feedItem.getBody())) {

                followRequest.setAction("cancel");
                follow.setText("关注");
                follow.setCompoundDrawablesWithIntrinsicBounds(owner.context.getResources().getDrawable(R.drawable.list_item_add), null,
                        null, null);

                feedItem.setBody("followed");
                owner.isEnabled = false;
                owner.typeName = "followed";
            } else if (feedItem.getBody() == null || feedItem.getBody().equals("none")) {

                followRequest.setAction("follow");
                follow.setText("已关注");
                follow.setCompoundDrawablesWithIntrinsicBounds(owner.context.getResources().getDrawable(
                        R.drawable.list_item_following), null, null, null);
                // isEnabled true marks a follow, which is read later for the follow toast.
                feedItem.setBody("following");
                owner.isEnabled = true;
                owner.typeName = "following";
            } else if (feedItem.getBody().equals("followed")) {

                followRequest.setAction("follow");
                follow.setText("相互关注");
                follow.setCompoundDrawablesWithIntrinsicBounds(owner.context.getResources().getDrawable(R.drawable.list_item_both),
                        null, null, null);

                feedItem.setBody("both");
                owner.isEnabled = true;
                owner.typeName = "both";
            }


            // A failure while sending is only printed. The on-screen change stays and the list is
            // still redrawn.
            try {
                owner.dataManager.postFollow(owner.context, followRequest, owner.pressListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
            owner.notifyDataSetChanged();
        }
		
	}
	
	

}
