/*
 * Opens OfficialMarkMainActivity for the current mark. It passes a new MarkItem holding only the
 * mark's id and name under the entity extra.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

import cn.belrotra.model.MarkItem;

/**
 * 显示标签详细按钮
 * 
 */
class UserMarkOfficialClickListener implements View.OnClickListener {

	final UserMarkDetailsActivity activity;

	UserMarkOfficialClickListener(UserMarkDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MarkItem item = new MarkItem();
		item.setTid(activity.mark.getId());
		item.setName(activity.mark.getName());
		// 启动官方频道主页
		Intent intent = new Intent(activity, OfficialMarkMainActivity.class);
		// putExtra accepts MarkItem only because it is Serializable or Parcelable. The receiving
		// screen reads it back under the key entity.
		intent.putExtra("entity", item);
		activity.startActivity(intent);
	}
}
