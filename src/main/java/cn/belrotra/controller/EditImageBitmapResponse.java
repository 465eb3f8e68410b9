/*
 * Volley bitmap response listener that passes every decoded image directly to the edit screen for
 * display.
 */
package cn.belrotra.controller;

import android.graphics.Bitmap;

import com.android.volley.Response;

class EditImageBitmapResponse implements Response.Listener<Bitmap> {
    final EditImageActivity activity;

    EditImageBitmapResponse(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Bitmap bitmap) {
        activity.showImage(bitmap);
    }
}
