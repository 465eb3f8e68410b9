/*
 * Forwards each click of the follow button to OtherPeopleActivity.toggleFollow, which does the
 * work.
 */
package cn.belrotra.controller;

import android.view.View;

/**
 * 关注按钮点击事件监听器。
 */
class OtherPeopleRefreshClickListener implements View.OnClickListener {

	private final OtherPeopleActivity activity;

	OtherPeopleRefreshClickListener(OtherPeopleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.toggleFollow();
	}

}
