/*
 * Opens the photo list for a tapped grid cell, passing the grid position to
 * GalleryFragment.openPhotoList unchanged.
 */
package cn.belrotra.controller.fragment.personal;

import android.view.View;
import android.widget.AdapterView;

class GalleryItemClickListener implements AdapterView.OnItemClickListener {

    final GalleryFragment fragment;

    GalleryItemClickListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.openPhotoList(position);
    }
}
