/*
 * Builds an image loader on Config.cacheDir with RGB_565 bitmaps, memory and disk caching and auto
 * rotation, and each call replaces the static instance.
 */
package cn.belrotra.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.image.loader.ImageLoader;

public class ImageCacheFactory {

    private static ImageLoader imageCache;

    public static ImageLoader createImageCache(Context context) {
         // Config.cacheDir is read at call time, so it must be set before this runs, or the
         // default "" is used.
         imageCache = new ImageLoader(context, Config.cacheDir, 0, 1024 * 1024 * 100);
        imageCache.setBitmapConfig(Bitmap.Config.RGB_565);
        imageCache.setMemoryCacheEnabled(true);
        imageCache.setDiskCacheEnabled(true);
        imageCache.setAutoRotation(true);
        return imageCache;
    }

}
