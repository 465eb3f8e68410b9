/*
 * Click handler for PlayerTableFragment's empty view; it calls the fragment's refresh, which
 * resets paging to page zero.
 */
package cn.belrotra.controller.fragment.player;

import android.view.View;

class PlayerEmptyRetryClickListener implements View.OnClickListener {

	final PlayerTableDataCallback owner;

	PlayerEmptyRetryClickListener(PlayerTableDataCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.fragment.refresh();
	}
}
