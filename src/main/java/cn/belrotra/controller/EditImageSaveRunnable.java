/*
 * Runnable that saves a bitmap to a path through the edit screen. Unlike the crop save runnable,
 * it does not recycle the bitmap afterwards.
 */
package cn.belrotra.controller;

import android.graphics.Bitmap;

class EditImageSaveRunnable implements Runnable {
    final EditImageActivity activity;
    private final Bitmap bitmap;
    private final String path;

    EditImageSaveRunnable(EditImageActivity activity, Bitmap bitmap, String path) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.path = path;
    }

    @Override
    public void run() {
        activity.saveBitmap(bitmap, path);
    }
}
