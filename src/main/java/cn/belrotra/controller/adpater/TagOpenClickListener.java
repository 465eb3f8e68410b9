/*
 * Opens TagMainActivity for the photo's topic and passes its tid as "tid". It reads
 * fragment.detail, so the detail must be loaded before the click.
 */
package cn.belrotra.controller.adpater;

import android.content.Intent;
import android.view.View;

import cn.belrotra.controller.TagMainActivity;

class TagOpenClickListener implements View.OnClickListener {

	final PhotoFragment fragment;

	TagOpenClickListener(PhotoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent(fragment.getActivity(), TagMainActivity.class);
		intent.putExtra("tid", fragment.detail.getTopic().getTid());
		fragment.startActivity(intent);
	}
	
}
