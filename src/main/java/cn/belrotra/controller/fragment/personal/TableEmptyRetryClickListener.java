/*
 * Click handler for TableFragment's empty view that calls reload on the fragment reached through
 * its owning callback.
 */
package cn.belrotra.controller.fragment.personal;

import android.view.View;

class TableEmptyRetryClickListener implements View.OnClickListener {

	final TableDataCallback owner;

	TableEmptyRetryClickListener(TableDataCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.fragment.reload();
	}
}
