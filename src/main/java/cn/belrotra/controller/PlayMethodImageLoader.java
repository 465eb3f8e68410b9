package cn.belrotra.controller;

import android.view.View;
import android.widget.ImageView;

import cn.belrotra.view.BannerClickListener;

class PlayMethodImageLoader implements BannerClickListener {
	final PlayMethodDetailsActivity activity;

	PlayMethodImageLoader(PlayMethodDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemSelect(int index, View view) {

	}

	/**
	 * Forwards to displayImage, which takes the view first and the url second.
	 */
	@Override
	public void loadImage(String url, ImageView view) {
		activity.imageLoader.displayImage(view, url);
	}

}
