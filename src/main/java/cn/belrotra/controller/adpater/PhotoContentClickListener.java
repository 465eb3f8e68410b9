package cn.belrotra.controller.adpater;

import android.view.View;

class PhotoContentClickListener implements View.OnClickListener{

	final PhotoFragment fragment;

	PhotoContentClickListener(PhotoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Renders the image layout to an image first, then starts sharing.
		fragment.saveLayoutAsImage(fragment.imageLayout);
		fragment.shareImage();
	}
	
}
