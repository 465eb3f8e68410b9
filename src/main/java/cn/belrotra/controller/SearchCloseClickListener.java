/*
 * Clears the search input and then finishes the search screen when the close control is tapped.
 */
package cn.belrotra.controller;

import android.view.View;
import android.view.View.OnClickListener;

class SearchCloseClickListener implements OnClickListener {

	final SearchActivity activity;
	
	SearchCloseClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchInput.setText("");
		activity.finish();
	}

}
