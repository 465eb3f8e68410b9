/*
 * Opens ThirdWebActivity for the recreation item with three extras: priceDetail as "url", the
 * details' cover value as "title", and the details' nid as "nid".
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;

class RecreationThirdWebClickListener implements View.OnClickListener {

	final RecreationDetailsActivity activity;
	
	RecreationThirdWebClickListener(RecreationDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		Intent thridWeb = new Intent(activity, ThirdWebActivity.class);
		thridWeb.putExtra("url", activity.priceDetail);
		thridWeb.putExtra("title", activity.details.getCover());
		thridWeb.putExtra("nid", activity.details.getNid());
		activity.startActivity(thridWeb);
	}

}
