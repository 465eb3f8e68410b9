/*
 * Click handler that switches the search screen to search type 1 through switchSearchType on each
 * tap.
 */
package cn.belrotra.controller;

import android.view.View;
import android.view.View.OnClickListener;

class SearchTab1ClickListener implements OnClickListener {

	final SearchActivity activity;
	
	SearchTab1ClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.switchSearchType(1);
	}

}
