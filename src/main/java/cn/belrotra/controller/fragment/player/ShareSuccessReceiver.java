package cn.belrotra.controller.fragment.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ShareSuccessReceiver extends BroadcastReceiver {
	final PlayerTableFragment fragment;

	ShareSuccessReceiver(PlayerTableFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * A new share shows up in this list: it is loaded again from page 0.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		if ("cn.belrotra.action.share.success".equals(intent.getAction())) {
			fragment.refresh();
		}
	}
}
