/*
 * Click handler for the empty-tags placeholder; it calls reload on the MarkFragment reached
 * through its owning callback.
 */
package cn.belrotra.controller.fragment.personal;

import android.view.View;

class MarkEmptyRetryClickListener implements View.OnClickListener {

	final MarkDataCallback2 owner;

	MarkEmptyRetryClickListener(MarkDataCallback2 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.fragment.reload();
	}
}
