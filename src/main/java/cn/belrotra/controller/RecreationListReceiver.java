/*
 * Feeds filter results into RecreationListActivity: any action turns filter mode on, and the two
 * success actions set filterType to 0 or 1 before passing the extra named result to
 * handleListResult.
 */
package cn.belrotra.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RecreationListReceiver extends BroadcastReceiver {
    final RecreationListActivity activity;

    RecreationListReceiver(RecreationListActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
        // Set before the action is checked, so even the two error actions leave filter mode on.
        activity.filterMode = true;
		if (action.equals("cn.belrotra.action.get.screen.recreation.list.success")) {
            activity.filterType = 0;
			String result = intent.getStringExtra("result");
			activity.handleListResult(result);
		} else if (action.equals("cn.belrotra.action.get.screen.plays.list.success")) {
            activity.filterType = 1;
			String result = intent.getStringExtra("result");
			activity.handleListResult(result);
		} else if (action.equals("cn.belrotra.action.get.screen.recreation.list.error")) {
			// do nothing
		} else if (action.equals("cn.belrotra.action.get.screen.plays.list.error")) {
			// do nothing
		}
	}
}
