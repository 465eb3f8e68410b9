/*
 * Opens a detail screen for a tapped search result, choosing the list and the target screen by the
 * search screen's currentType. Type 0 reads userList, type 1 activityList and type 2 tagList, so
 * that list must already be filled and must match the adapter's positions. Each branch builds one
 * explicit Intent carrying an identifier extra and starts it. Any other type does nothing.
 */
package cn.belrotra.controller;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cn.belrotra.model.Article;
import cn.belrotra.model.KeyValue;
import cn.belrotra.model.ListItem;
import cn.belrotra.model.MarkItem;
import cn.belrotra.model.Style;

class SearchResultItemClickListener implements OnItemClickListener {

	final SearchActivity activity;
	
	SearchResultItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		switch (activity.currentType) {
		case 0:
			Article articleItem = activity.userList.get(position);
			SharedPreferences prefs = activity.getSharedPreferences("user",
					Context.MODE_PRIVATE);
			String uid = prefs.getString("uid", "");
			// In this branch an Article carries the user's role in its image field and the user id
			// in its title field. The role picks the screen family, and comparing the id with the
			// stored uid picks own or other profile.
			String roles = articleItem.getImage();
			// For example, role superplayer with a title equal to the stored uid opens
			// PlayerActivity, and otherwise PlayerCoverActivity. Any role other than the two named
			// opens OfficialMainActivity.
			if (roles.equals("superplayer")) {
				if (uid.equals(activity.userList.get(position).getTitle()))
					intent.setClass(activity, PlayerActivity.class);
				else
					intent.setClass(activity, PlayerCoverActivity.class);
			} else if (roles.equals("register")) {
				if (uid.equals(activity.userList.get(position).getTitle()))
					intent.setClass(activity, PersonalActivity.class);
				else
					intent.setClass(activity, OtherPeopleActivity.class);
			} else {
				intent.setClass(activity, OfficialMainActivity.class);
			}
			// The uid extra is the tapped result's id, not the signed-in user's.
			intent.putExtra("uid", articleItem.getTitle());
			activity.startActivity(intent);
			break;
		case 1:
			KeyValue keyValue = activity.activityList.get(position);
			String type = keyValue.getType();
			// The KeyValue type chooses the screen: article, then diy, game or experiment, and
			// anything else falls back to RecreationDetailsActivity. The nid extra comes from the
			// name field.
			if (type.equals("article")) {
				intent.setClass(activity,
						ArticleDetailsActivity.class);
			} else if (type.equals("diy") || type.equals("game")
					|| type.equals("experiment")) {
				intent.setClass(activity,
						PlayMethodDetailsActivity.class);
			} else {
				intent.setClass(activity,
						RecreationDetailsActivity.class);
			}
			intent.putExtra("nid", keyValue.getName());
			activity.startActivity(intent);
			break;
		case 2:
			ListItem tagCountItem = activity.tagList.get(position);
			// isChecked marks an official tag here and selects between the two mark screens.
			if (tagCountItem.isChecked()) {// 官方
				intent.setClass(activity,
						OfficialMarkMainActivity.class);
			} else {// 另一个
				intent.setClass(activity, OtherMarkMainActivity.class);
			}
			// A MarkItem is rebuilt from the tag row and passed as the entity extra: name as name,
			// url as tid, the checked flag as official, and count stored as the style's padding.
			MarkItem markItem = new MarkItem();
			markItem.setName(tagCountItem.getName());
			markItem.setTid(tagCountItem.getUrl());
			markItem.setOfficial(tagCountItem.isChecked());
			Style style = new Style();
			style.setPadding(tagCountItem.getCount());
			markItem.setStyle(style);
			intent.putExtra("entity", markItem);
			activity.startActivity(intent);
			break;
		default:
			break;
		}
	}

}
