/*
 * The UI-thread half of crop preparation. It updates the crop view from the screen's bitmap and
 * centers the image when it is not zoomed. It then releases the latch that the background task
 * waits on.
 */
package cn.belrotra.controller;

import android.graphics.Bitmap;

import java.util.concurrent.CountDownLatch;

class CropBitmapPostTask implements Runnable {
    final CropBitmapTask outer;
    private final CountDownLatch latch;

    CropBitmapPostTask(CropBitmapTask outer, CountDownLatch latch) {
        this.outer = outer;
        this.latch = latch;
    }

    @Override
    public void run() {
        Bitmap bitmap = outer.activity.bitmap;
        if (bitmap != outer.activity.bitmap && bitmap != null) {
            outer.activity.cropImageView.setCropBitmap(bitmap, true);
            outer.activity.bitmap.recycle();
            outer.activity.bitmap = bitmap;
        }
        // A scale of 1 means the image is not zoomed, so it is centered both horizontally and
        // vertically.
        if (outer.activity.cropImageView.getScale() == 1F) {
            outer.activity.cropImageView.center(true, true);
        }
        // Counting down last means the waiting thread resumes only after the view work above is
        // done.
        latch.countDown();
    }
}
