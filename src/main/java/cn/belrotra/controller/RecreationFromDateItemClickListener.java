/*
 * Opens the clicked row's detail at its position minus one, so position 1 opens index 0 and
 * position 3 opens index 2.
 */
package cn.belrotra.controller;

import android.view.View;
import android.widget.AdapterView;

class RecreationFromDateItemClickListener implements AdapterView.OnItemClickListener {
    final RecreationFromDateActivity activity;

    RecreationFromDateItemClickListener(RecreationFromDateActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		activity.openDetail(arg2 - 1);
	}
}
