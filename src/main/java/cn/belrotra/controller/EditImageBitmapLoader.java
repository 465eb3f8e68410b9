/*
 * Volley image listener that hands each loaded bitmap straight to the edit screen's showImage
 * method.
 */
package cn.belrotra.controller;

import android.graphics.Bitmap;

import com.android.volley.Response;

class EditImageBitmapLoader implements Response.Listener<Bitmap> {
    final EditImageActivity activity;

    EditImageBitmapLoader(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Bitmap bitmap) {
        activity.showImage(bitmap);
    }
}
