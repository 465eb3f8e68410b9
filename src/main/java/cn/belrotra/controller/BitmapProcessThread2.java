/*
 * Background thread that writes a bitmap to the add-mark screen's imagePath and then recycles it.
 */
package cn.belrotra.controller;

import android.graphics.Bitmap;

class BitmapProcessThread2 extends Thread{

    final AddMarkActivity activity;

    private final Bitmap bitmap;

    BitmapProcessThread2(AddMarkActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {

        activity.saveBitmap(bitmap, activity.imagePath);
        // The bitmap cannot be drawn or used after this point, since it is recycled once saved.
        bitmap.recycle();
    }
}
