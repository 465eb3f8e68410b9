/*
 * Opens ScreenActivity for the current category, passing its entity and tid as the extras named
 * entity and tid; the list activity stays open underneath.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

/**
 * 点击筛选按钮
 */
class RecreationListScreenClickListener implements View.OnClickListener {
    final RecreationListActivity activity;

    RecreationListScreenClickListener(RecreationListActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		Intent i = new Intent(activity, ScreenActivity.class);
		i.putExtra("entity", activity.category.getEntity());
		i.putExtra("tid", activity.category.getTid());
		activity.startActivity(i);
	}
}
