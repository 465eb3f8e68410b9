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
	public void onItemClick(int index, View view) {

	}

	/**
	 * Forwards to the loader's display, which takes the view first and the url second.
	 */
	@Override
	public void displayImage(String url, ImageView view) {
		activity.imageLoader.display(view, url);
	}

}
