/*
 * Pager adapter that builds a PhotoFragment for each PhotoItem and passes every page the same
 * deletable flag; a null list is treated as empty.
 */
package cn.belrotra.controller.adpater;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.belrotra.model.PhotoItem;

import java.util.ArrayList;

public class PhotoListAdapter extends FragmentStatePagerAdapter {

	private ArrayList<PhotoItem> photos;
	
	private boolean deletable;
	
	public PhotoListAdapter(FragmentManager fm, ArrayList<PhotoItem> photos, boolean flag) {
		super(fm);
		setPhotos(photos);
		deletable = flag;
	}
	
	private void setPhotos(ArrayList<PhotoItem> photos) {
		if (photos != null) {
			this.photos = photos;
		} else {
			this.photos = new ArrayList<PhotoItem>();
		}
	}
	
	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Fragment getItem(int position) {
		return PhotoFragment.newInstance(photos.get(position), deletable);
	}

	// Pages are always recreated when the data set changes
	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE for every page makes the pager drop all current fragments on
		// notifyDataSetChanged and ask getItem for new ones.
		return POSITION_NONE;
	}
}
