/*
 * Opens OfficialMarkMainActivity when an item in the fragment's followed list is tapped, sending
 * followItems at the clicked position as a serializable "entity" extra. It implements the
 * project's own two-argument item click interface rather than AdapterView's.
 */
package cn.belrotra.controller.fragment.personal;

import android.content.Intent;
import android.view.View;

import cn.belrotra.controller.OfficialMarkMainActivity;
import cn.belrotra.controller.adpater.OnItemClickListener;

import java.io.Serializable;

class OfficialMarkItemClickListener implements OnItemClickListener {

	final MarkFragment fragment;

	OfficialMarkItemClickListener(MarkFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(final View view, final int position) {
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), OfficialMarkMainActivity.class);
		intent.putExtra("entity", (Serializable) fragment.followItems.get(position));
		fragment.startActivity(intent);
	}
}
