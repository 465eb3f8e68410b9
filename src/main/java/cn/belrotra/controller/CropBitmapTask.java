/*
 * Background runnable that first has the UI thread prepare the crop view. It blocks until that is
 * done, then runs the activity's crop runnable on the calling thread.
 */
package cn.belrotra.controller;

import java.util.concurrent.CountDownLatch;

class CropBitmapTask implements Runnable {
    final CropImageActivity activity;

    CropBitmapTask(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Wait until the UI thread has prepared the image before running detection
        CountDownLatch latch = new CountDownLatch(1);
        activity.handler.post(new CropBitmapPostTask(this, latch));
        try {
            latch.await();
        } catch (InterruptedException e) {
            // An interruption while waiting is rethrown as an unchecked exception, so the crop
            // runnable does not run.
            throw new RuntimeException(e);
        }
        activity.cropRunnable.run();
    }
}
