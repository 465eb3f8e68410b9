/*
 * Computes the starting crop rectangle for the crop screen: a centered square on the bitmap,
 * narrowed to any requested aspect ratio, added as a highlight on the image view. run captures the
 * view's image matrix and posts CropLayoutPostTask, which calls applyCropLayout on the handler's
 * thread. run must therefore come first, or imageMatrix is still unset.
 */
package cn.belrotra.controller;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import cn.belrotra.view.image.CropRegion;

class CropLayoutUpdater implements Runnable {
    final CropImageActivity activity;
    Matrix imageMatrix;
    float scale;


    CropLayoutUpdater(CropImageActivity activity) {
        this.activity = activity;
        scale = 1F;
    }

    final void applyCropLayout() {
        boolean m = false;
        // Any previous overlay is removed first so repeated calls leave only one highlight from
        // this updater.
        if (activity.highlightOverlay != null) {
            activity.cropImageView.removeHighlightView(activity.highlightOverlay);
        }

        activity.highlightOverlay = new CropRegion(activity.cropImageView);
        int width = activity.bitmap.getWidth();
        int height = activity.bitmap.getHeight();

        Rect imageRect = new Rect(0, 0, width, height);

        // Starts from the largest square that fits; an 800x600 bitmap gives 600x600.
        int cropWidth = Math.min(width, height);
        int cropHeight = cropWidth;

        // Shrink one side of the square crop to match the requested aspect ratio
        if (activity.boundWidth != 0 && activity.boundHeight != 0) {
            // With bounds 4:3 the height becomes 600*3/4 = 450; with 3:4 the width becomes 450.
            // Integer division truncates any remainder.
            if (activity.boundWidth > activity.boundHeight) {
                cropHeight = cropWidth * activity.boundHeight / activity.boundWidth;
            } else {
                cropWidth = cropHeight * activity.boundWidth / activity.boundHeight;
            }
        }

        // Centers the rectangle: 800x600 with a 600x450 crop gives x = 100 and y = 75.
        int x = (width - cropWidth) / 2;
        int y = (height - cropHeight) / 2;

        RectF cropRect = new RectF(x, y, x + cropWidth, y + cropHeight);
        // The last argument is true only when both bounds are non-zero, meaning an aspect ratio
        // was requested; m itself is always false.
        activity.highlightOverlay.setup(imageMatrix, imageRect, cropRect, activity.faceDetected, (activity.boundWidth != 0 && activity.boundHeight != 0) ? true : m);
        activity.cropImageView.addHighlightView(activity.highlightOverlay);
    }

    @Override
    public void run() {
        imageMatrix = activity.cropImageView.getImageMatrix();
        // scale starts at 1, so taking its reciprocal keeps it at 1; applyCropLayout does not read
        // it.
        scale = 1F / scale;
        activity.handler.post(new CropLayoutPostTask(this));
    }
}
