/*
 * Click handler for the placeholder shown after a failed tag request; it calls reload on the
 * callback's MarkFragment.
 */
package cn.belrotra.controller.fragment.personal;

import android.view.View;

class MarkFailRetryClickListener implements View.OnClickListener {

	final MarkDataCallback2 owner;

	MarkFailRetryClickListener(MarkDataCallback2 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.fragment.reload();
	}
}
