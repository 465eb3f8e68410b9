/*
 * Click handler for the empty gallery view that reloads the owning fragment from page 0.
 */
package cn.belrotra.controller.fragment.common;

import android.view.View;

class GalleryEmptyClickListener implements View.OnClickListener {
    final GalleryDataCallback callback;

    GalleryEmptyClickListener(GalleryDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.fragment.reload();
    }
}
