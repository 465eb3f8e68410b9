/*
 * Handles a tap on a recommended user's follow button. A logged-out user is sent to the login
 * screen. Otherwise the row is restyled at once and a follow or cancel request is sent through the
 * adapter's SocialApi. The item's summary is updated to the new state, so a later redraw by
 * CommendedAdapter shows the same style. The static TalentCommendedActivity.loading flag becomes
 * true after a follow and false after a cancel.
 */
package cn.belrotra.controller.adpater;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import cn.belrotra.R;
import cn.belrotra.controller.LoginActivity;
import cn.belrotra.controller.MainActivity;
import cn.belrotra.controller.TalentCommendedActivity;
import cn.belrotra.model.BookRef;
import cn.belrotra.model.FollowRequest;

class FollowClickListener implements View.OnClickListener {
	
	private final CommendedAdapter adapter;
	private final BookRef talent;
	private final CommendedHolder holder;
	
	FollowClickListener(CommendedAdapter adapter, BookRef talent, CommendedHolder holder) {
		this.adapter = adapter;
		this.talent = talent;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// This reads a static flag on MainActivity. When it is false, the row and the item are
		// left unchanged.
		if (!MainActivity.loggedIn) {
			Intent intent = new Intent(adapter.context, LoginActivity.class);
			adapter.context.startActivity(intent);
		} else {
			FollowRequest follow = new FollowRequest();
			// The request's uid is taken from the item's title field.
			follow.setUid(talent.getTitle());
		
			
			// relationship  following, followed, both, none
			//关系  （关注 追随 相互关注  无）
			
			if ("following".equals(talent.getSummary())) {
				follow.setAction("cancel");
				holder.relationLayout.setBackground(adapter.context.getResources().getDrawable(R.drawable.talent_commended_folowled_background));
				holder.relationLabel.setTextColor(Color.parseColor("#f86b0f"));
				holder.relationLabel.setCompoundDrawablesWithIntrinsicBounds(adapter.context.getResources().getDrawable(R.drawable.talent_commended_add), null, null, null);
				holder.relationLabel.setText("加关注");
				
				// Storing "none" makes the next getView draw the same add style that was just
				// applied.
				talent.setSummary("none");
				TalentCommendedActivity.loading = false;
				
			} else if ("both".equals(talent.getSummary())) {
				follow.setAction("cancel");
				holder.relationLayout.setBackground(adapter.context.getResources().getDrawable(R.drawable.talent_commended_folowled_background));
				holder.relationLabel.setTextColor(Color.parseColor("#f86b0f"));
				holder.relationLabel.setCompoundDrawablesWithIntrinsicBounds(adapter.context.getResources().getDrawable(R.drawable.talent_commended_add), null, null, null);
				holder.relationLabel.setText("加关注");
				
				talent.setSummary("none");
				TalentCommendedActivity.loading = false;
				
			} else if (talent.getSummary() == null || talent.getSummary().equals("none")) {
				// Null, "none" and "followed" all send follow and become "following".
				follow.setAction("follow");
				holder.relationLayout.setBackground(adapter.context.getResources().getDrawable(R.drawable.talent_commented_not_folowled_background));
				holder.relationLabel.setTextColor(Color.parseColor("#d1d1d1"));
				holder.relationLabel.setCompoundDrawablesWithIntrinsicBounds(adapter.context.getResources().getDrawable(R.drawable.talent_commended_followed), null, null, null);
				holder.relationLabel.setText("已关注");
				
				talent.setSummary("following");
				TalentCommendedActivity.loading = true;
				
			} else if (talent.getSummary().equals("followed")) {
				follow.setAction("follow");
				holder.relationLayout.setBackground(adapter.context.getResources().getDrawable(R.drawable.talent_commented_not_folowled_background));
				holder.relationLabel.setTextColor(Color.parseColor("#d1d1d1"));
				holder.relationLabel.setCompoundDrawablesWithIntrinsicBounds(adapter.context.getResources().getDrawable(R.drawable.talent_commended_followed), null, null, null);
				holder.relationLabel.setText("已关注");
				
				talent.setSummary("following");
				TalentCommendedActivity.loading = true;
				
			}
			// The row and the item are updated before the request is made. An exception is only
			// printed, so the row keeps its new state even if sending fails. The adapter's
			// callback is passed on to postFollow.
			try {
				adapter.dataService.postFollow(adapter.context, follow, adapter.callback);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
