/*
 * Fills MarkFragment's followed-tag strip from a server reply; a failure only shows a network
 * toast and keeps the current items.
 */
package cn.belrotra.controller.fragment.personal;

import android.view.View;
import android.widget.Toast;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ResponseParser;

class MarkDataCallback implements StringCallback {

    final MarkFragment fragment;

    MarkDataCallback(MarkFragment markFragment) {
        this.fragment = markFragment;
    }

    @Override
        public void onFail(String msg) {
		Toast.makeText(fragment.getActivity(),"请检查您的网络",Toast.LENGTH_SHORT).show();
        }

    @Override
        public void onSuccess(String msg) {
		fragment.followItems = ResponseParser.parseTagListWithLogo(msg);
		// An empty result hides the strip and its title with INVISIBLE, which keeps their space in
		// the layout; either way the new list object is handed to the adapter.
		if (fragment.followItems.size() == 0) {
			fragment.followRecycler.setVisibility(View.INVISIBLE);
			fragment.followText.setVisibility(View.INVISIBLE);
        } else {
			fragment.followRecycler.setVisibility(View.VISIBLE);
			fragment.followText.setVisibility(View.VISIBLE);
		}
		fragment.followAdapter.updateItems(fragment.followItems);
        }
    }
