/*
 * Serves the banner on the recreation details screen. Each image string is loaded into its
 * ImageView through the activity's image loader, and item clicks do nothing.
 */
package cn.belrotra.controller;

import android.view.View;
import android.widget.ImageView;

import cn.belrotra.view.BannerClickListener;

class RecreationImageCallback implements BannerClickListener {

	final RecreationDetailsActivity activity;

	RecreationImageCallback(RecreationDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(int paramInt, View paramView) {
	}

	@Override
	public void displayImage(String paramString, ImageView paramImageView) {
		activity.imageLoader.display(paramImageView, paramString);
	}
}
