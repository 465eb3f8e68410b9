/*
 * Opens UserMarkDetailsActivity for a tapped grid item, sending the tag at that position from the
 * fragment's tags list as a serializable "entity" extra.
 */
package cn.belrotra.controller.fragment.personal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.belrotra.controller.UserMarkDetailsActivity;

import java.io.Serializable;

class MarkItemClickListener implements AdapterView.OnItemClickListener {

	final MarkFragment fragment;

	MarkItemClickListener(MarkFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(fragment.getActivity(), UserMarkDetailsActivity.class);
		// The position must index into fragment.tags, so that list has to match what the adapter
		// shows.
		intent.putExtra("entity", (Serializable) fragment.tags.get(position));
		fragment.startActivity(intent);
	}

}
