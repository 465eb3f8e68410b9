/*
 * Saves the cropped bitmap to the given path through the crop screen, then recycles the bitmap.
 */
package cn.belrotra.controller;

import android.graphics.Bitmap;

class CropSaveRunnable implements Runnable {
    final CropImageActivity activity;
    private final Bitmap bitmap;
    private final String path;

    CropSaveRunnable(CropImageActivity activity, Bitmap bitmap, String path) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.path = path;
    }

    @Override
    public void run() {
        activity.saveBitmap(bitmap, path);
        // Recycling after the save frees the pixels, so nothing may use this bitmap once the
        // runnable has run.
        bitmap.recycle();
    }
}
