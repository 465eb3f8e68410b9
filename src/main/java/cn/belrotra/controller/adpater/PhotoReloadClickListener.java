/*
 * Passes every click on this view to the fragment's toggleTags.
 */
package cn.belrotra.controller.adpater;

import android.view.View;

class PhotoReloadClickListener implements View.OnClickListener{

	final PhotoFragment fragment;

	PhotoReloadClickListener(PhotoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.toggleTags();
	}
	
}
