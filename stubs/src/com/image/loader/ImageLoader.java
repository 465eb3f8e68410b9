/*
 * Stand-in for the outside image loader library the app uses under com.image.loader (the app's code also named it
 * com.b.a.a_2, com.imagecache.loader.ImageLoader, com.bitmap.cache.ImageLoader, com.bitmap.loader.ImageLoader and
 * com.imageloader.core.CachedImageLoader). Written from its callers: it loads for real by handing each url on to
 * Volley's ImageRequest through DataApplication.requestQueue, whose disk cache holds the files, keeps the bitmaps in
 * a memory cache, and shows them as an ImageView's image or any other view's background.
 */
package com.image.loader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

import cn.belrotra.DataApplication;

public class ImageLoader {

	private final Context context;
	private final LruCache<String, Bitmap> memoryCache;
	/** The url each view is waiting for, so a reused list row does not get an earlier row's image. */
	private final Map<View, String> pending = new WeakHashMap<View, String>();
	private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
	private boolean memoryCacheEnabled = true;
	private boolean diskCacheEnabled = true;
	private boolean autoRotation;
	private int loadingImage;
	private int failedImage;

	/** memoryCacheSize 0 takes an eighth of the heap; the disk cache is the request queue's. */
	public ImageLoader(Context context, String diskCacheDir, int memoryCacheSize, int diskCacheSize) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		int size = memoryCacheSize > 0 ? memoryCacheSize : (int) (Runtime.getRuntime().maxMemory() / 8);
		memoryCache = new LruCache<String, Bitmap>(size) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return value.getByteCount();
			}
		};
	}

	public void setBitmapConfig(Bitmap.Config config) {
		bitmapConfig = config;
	}

	public void setMemoryCacheEnabled(boolean enabled) {
		memoryCacheEnabled = enabled;
	}

	public void setDiskCacheEnabled(boolean enabled) {
		diskCacheEnabled = enabled;
	}

	public void setAutoRotation(boolean enabled) {
		autoRotation = enabled;
	}

	/** Shown while an image loads. */
	public void setDefaultLoadingImage(int resId) {
		loadingImage = resId;
	}

	/** Shown when there is no url or the load fails. */
	public void setDefaultFailedImage(int resId) {
		failedImage = resId;
	}

	public void setDefaultImage(int resId) {
		loadingImage = resId;
		failedImage = resId;
	}

	public void display(final View view, final String url) {
		if (url == null || url.length() == 0) {
			pending.remove(view);
			show(view, failedImage);
			return;
		}
		Bitmap cached = memoryCacheEnabled ? memoryCache.get(url) : null;
		if (cached != null) {
			pending.remove(view);
			show(view, cached);
			return;
		}
		pending.put(view, url);
		show(view, loadingImage);
		ImageRequest request = new ImageRequest(url, new Response.Listener<Bitmap>() {
			@Override
			public void onResponse(Bitmap bitmap) {
				if (memoryCacheEnabled) {
					memoryCache.put(url, bitmap);
				}
				if (url.equals(pending.get(view))) {
					pending.remove(view);
					show(view, bitmap);
				}
			}
		}, DataApplication.screenWidth, 0, ImageView.ScaleType.CENTER_INSIDE, bitmapConfig, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (url.equals(pending.get(view))) {
					pending.remove(view);
					show(view, failedImage);
				}
			}
		}) {
			@Override
			protected Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
				Response<Bitmap> parsed = super.parseNetworkResponse(response);
				if (!autoRotation || !parsed.isSuccess()) {
					return parsed;
				}
				return Response.success(rotate(parsed.result, response.data), parsed.cacheEntry);
			}
		};
		request.setShouldCache(diskCacheEnabled);
		DataApplication.requestQueue.add(request);
	}

	/** Turns the bitmap upright by the EXIF orientation of its file, if it has one. */
	private static Bitmap rotate(Bitmap bitmap, byte[] data) {
		int orientation;
		try {
			orientation = new ExifInterface(new ByteArrayInputStream(data)).getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
		} catch (IOException e) {
			return bitmap;
		}
		int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
				: orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
				: orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
		if (degrees == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	private void show(View view, Bitmap bitmap) {
		if (view instanceof ImageView) {
			((ImageView) view).setImageBitmap(bitmap);
		} else {
			view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
		}
	}

	private void show(View view, int resId) {
		if (resId == 0) {
			return;
		}
		if (view instanceof ImageView) {
			((ImageView) view).setImageResource(resId);
		} else {
			view.setBackgroundResource(resId);
		}
	}
}
