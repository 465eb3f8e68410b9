/*
 * Saves the given bitmap to the fragment's imagePath on this separate thread, then recycles it, so
 * nothing may draw that bitmap afterward.
 */
package cn.belrotra.controller.adpater;

import android.graphics.Bitmap;

class BitmapRecycleThread2 extends Thread {

	final PhotoFragment fragment;
	private final Bitmap bitmap;
	
	BitmapRecycleThread2(PhotoFragment fragment, Bitmap bitmap) {
		this.fragment = fragment;
		this.bitmap = bitmap;
	}

	@Override
	public void run(){
		fragment.saveBitmap(bitmap, fragment.imagePath);
		bitmap.recycle();
	}
}
