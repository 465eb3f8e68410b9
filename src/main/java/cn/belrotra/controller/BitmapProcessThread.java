/*
 * Saves one bitmap to the activity's image path on a background thread and then recycles it, so
 * the bitmap must not be drawn after run.
 */
package cn.belrotra.controller;

import android.graphics.Bitmap;

class BitmapProcessThread extends Thread {
	final PhotoDetailsActivity activity;
	private final Bitmap bitmap;

	BitmapProcessThread(PhotoDetailsActivity activity, Bitmap bitmap) {
		this.activity = activity;
		this.bitmap = bitmap;
	}
	@Override
	public void run() {
		activity.saveBitmap(bitmap, activity.imagePath);
		bitmap.recycle();
	}
}
