/*
 * Reloads the talent list from its first page when the empty view is tapped. It reaches the
 * activity through the callback's owner.
 */
package cn.belrotra.controller;

import android.view.View;

/**
 * 空白页重试
 */
class TalentEmptyRetryClickListener implements View.OnClickListener {

	final TalentListCallback owner;

	TalentEmptyRetryClickListener(TalentListCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.owner.page = 0;
		owner.owner.loadTalents();
	}

}
