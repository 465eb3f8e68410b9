/*
 * Reloads page 0 of the gallery when the empty placeholder is tapped, reaching the fragment
 * through its data callback.
 */
package cn.belrotra.controller.fragment.personal;

import android.view.View;

class GalleryRetryListener implements View.OnClickListener {

    final GalleryDataCallback dataCallback;

    GalleryRetryListener(GalleryDataCallback galleryDataCallback) {
        this.dataCallback = galleryDataCallback;
    }

    @Override
    public void onClick(View v) {
        dataCallback.fragment.reload();
    }
}
