/*
 * Volley response listener for bitmaps; each result goes unchanged to the edit screen's showImage
 * method for display.
 */
package cn.belrotra.controller;

import android.graphics.Bitmap;

import com.android.volley.Response;

class EditImageBitmapResponseListener implements Response.Listener<Bitmap> {
    final EditImageActivity activity;

    EditImageBitmapResponseListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Bitmap bitmap) {
        activity.showImage(bitmap);
    }
}
