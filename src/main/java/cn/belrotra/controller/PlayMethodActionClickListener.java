/*
 * Each click makes a new ForumApi and loads the thread for the spec's tid. The result goes to the
 * activity's refresh listener, and exceptions are only printed.
 */
package cn.belrotra.controller;

import android.view.View;

import cn.belrotra.model.Spec;
import cn.belrotra.network.ForumApi;

class PlayMethodActionClickListener implements View.OnClickListener {
	final PlayMethodDetailsActivity activity;
	private final Spec info;

	PlayMethodActionClickListener(PlayMethodDetailsActivity activity,
			Spec info) {
		this.activity = activity;
		this.info = info;
	}
	@Override
	public void onClick(View v) {
		try {
			new ForumApi().loadThread(activity, info.getTid(), activity.refreshListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
