package cn.belrotra.controller.fragment.personal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GalleryShareReceiver extends BroadcastReceiver {
	final GalleryFragment fragment;

	GalleryShareReceiver(GalleryFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * A new share shows up in this list: it is loaded again from page 0.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		if ("cn.belrotra.action.share.success".equals(intent.getAction())) {
			fragment.reload();
		}
	}
}
