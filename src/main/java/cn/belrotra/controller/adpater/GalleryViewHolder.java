/*
 * Caches a gallery cell's image view so GalleryAdapter.getView can reuse it; outer is the adapter
 * that created it.
 */
package cn.belrotra.controller.adpater;

import com.android.volley.toolbox.NetworkImageView;

class GalleryViewHolder {

    NetworkImageView image;

    final GalleryAdapter outer;

    GalleryViewHolder(GalleryAdapter adapter)
    {
        outer = adapter;
    }
}
