/*
 * Saves a bitmap to the adapter's imagePath on its own thread and then recycles it, so saving must
 * come first; a null bitmap is skipped.
 */
package cn.belrotra.controller.adpater;

import android.graphics.Bitmap;

class BitmapRecycleThread extends Thread {
	private final Bitmap bitmap;
	final FeedAdapter owner;
	BitmapRecycleThread(FeedAdapter owner,final Bitmap bitmap){
		this.owner = owner;
		this.bitmap = bitmap;
	}

    @Override
    public void run() {
        if (bitmap != null) {
            owner.saveBitmap(bitmap, owner.imagePath);
            bitmap.recycle();
        }
    }
}
