package cn.belrotra.view;

import android.view.View;
import android.widget.ImageView;

/** Loads the pages of an {@link ImageCycleView} and is told of taps on them. */
public interface BannerClickListener {
	void displayImage(String url, ImageView view);

	void onItemClick(int position, View view);
}
