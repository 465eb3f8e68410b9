/*
 * Shows a toast when the pager reaches the first or last photo.
 */
package cn.belrotra.controller;

import android.support.v4.view.ViewPager;
import android.widget.Toast;

class PhotoListPageChangeListener implements ViewPager.OnPageChangeListener {
	final PhotoDetailsListActivity activity;

	PhotoListPageChangeListener(PhotoDetailsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// The last-photo test runs first, so a list of one photo shows "最后一张了" at position 0
		// instead of "第一张".
		if (position == (activity.photos.size() - 1)) {
			Toast.makeText(activity, "最后一张了", Toast.LENGTH_SHORT).show();
		} else if (position == 0) {
			Toast.makeText(activity, "第一张", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}
