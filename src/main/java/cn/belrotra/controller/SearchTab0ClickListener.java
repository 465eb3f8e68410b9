/*
 * Click handler that switches the search screen to search type 0 through switchSearchType on each
 * tap.
 */
package cn.belrotra.controller;

import android.view.View;
import android.view.View.OnClickListener;

class SearchTab0ClickListener implements OnClickListener {

	final SearchActivity activity;
	
	SearchTab0ClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.switchSearchType(0);
	}

}
