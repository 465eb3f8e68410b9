/*
 * Opens a screen for the tapped talent. The screen depends on the detail's title and on whether
 * the detail id equals the stored uid.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.belrotra.model.BookDetail;

/**
 * 列表单击事件
 * 
 */
class TalentItemClickListener implements AdapterView.OnItemClickListener {

	final TalentCommendedActivity activity;

	TalentItemClickListener(TalentCommendedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String uid = activity.getSharedPreferences("user", Activity.MODE_PRIVATE).getString("uid", "");
		Intent i = new Intent();
		// position is offset by one, so the first item row, position 1, maps to talents index 0.
		BookDetail b = activity.talents.get(position - 1).getDetail();
		String category = b.getTitle();
		// superplayer opens PlayerActivity for the current user or PlayerCoverActivity for anyone
		// else. register opens PersonalActivity or OtherPeopleActivity the same way. Any other
		// title opens OfficialMainActivity.
		if (category.equals("superplayer")) {
			if (uid.equals(b.getId())) {
				i.setClass(activity, PlayerActivity.class);
			} else {
				i.setClass(activity, PlayerCoverActivity.class);
			}
		} else if (category.equals("register")) {
			if (uid.equals(b.getId())) {
				i.setClass(activity, PersonalActivity.class);
			} else {
				i.setClass(activity, OtherPeopleActivity.class);
			}
		} else {
			i.setClass(activity, OfficialMainActivity.class);
		}
		// The uid extra comes from the item's own title, not from the detail id compared above.
		i.putExtra("uid", activity.talents.get(position - 1).getTitle());
		activity.startActivity(i);
	}

}
