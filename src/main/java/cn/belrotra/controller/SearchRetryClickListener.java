/*
 * Click handler that reruns the search by calling the search screen's submitSearch on each tap.
 */
package cn.belrotra.controller;

import android.view.View;
import android.view.View.OnClickListener;

class SearchRetryClickListener implements OnClickListener {

	final SearchActivity activity;
	
	SearchRetryClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitSearch();
	}

}
